/*
 * Names a league with its player count; both colours may be null.
 */
package league.model

data class LeagueRanking(
    val name: String,
    val playersAccount: Int,
    val primaryColor: String?,
    val secondaryColor: String?,
)
