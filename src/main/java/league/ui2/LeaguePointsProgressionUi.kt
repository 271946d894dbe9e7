/*
 * Points progression text, next division icon url and a Float progress value.
 */
package league.ui2

data class LeaguePointsProgressionUi(
    val text: String = "",
    val nextDivisionIconUrl: String = "",
    val progress: Float = 0f
)
