/*
 * Banner strings for a league: icon url, name, players, ranking percentage.
 */
package league.ui2

data class LeagueBannerUi(
    val iconUrl: String = "",
    val name: String = "",
    val playersAccount: String = "",
    val rankingPercentage: String = ""
)
