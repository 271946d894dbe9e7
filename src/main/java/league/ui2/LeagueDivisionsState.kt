/*
 * Whole divisions screen state; it starts with isLoading true and with no reward sheet content.
 */
package league.ui2

data class LeagueDivisionsState(
    val isLoading: Boolean = true,
    val headerDatas:LeagueHeaderState = LeagueHeaderState(),
    val items: List<LeagueItem> = emptyList(),
    val rewardBottomSheetState: DivisionSheetRewardsUi? = null
)
