/*
 * Screen state for the league list, holding a loading flag and the league items.
 */
package league.ui

data class AllLeaguesUi(
    val isLoading: Boolean,
    val leagues: List<LeagueItemUi>,
)
