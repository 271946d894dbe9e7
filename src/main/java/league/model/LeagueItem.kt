/*
 * One league's summary; AllLeaguesCache fetches and shares lists of these.
 */
package league.model

data class LeagueItem(
    val id: String,
    val name: String,
    val banner: String,
    val icon: String,
    val usersCount: Int,
)
