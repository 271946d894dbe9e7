/*
 * Outcome of a bet: its type, plus league points and profit, either of which may be null.
 */
package app.highlight.model

data class HighlightBetResult(
    val type: BetType,
    val leaguePoints: Int?,
    val profit: Long?
)
