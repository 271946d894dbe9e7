/*
 * Ties one game to the user's bet on it and that bet's result.
 */
package app.highlight.model

data class Highlight(
    val id: String,
    val game: HighlightGame,
    val userBet: HighlightUserBet,
    val betResult: HighlightBetResult
)
