/*
 * Holds the comment preview data; a null event count hides the game-event badge.
 */
package app.games.ui

data class GameItemCommentUiState(
    val author: String? = null,
    val comment: String = "",
    val feedCommentCount: Int = 0,
    val hasNewComment: Boolean = false,
    val feedGameEventCount: Int? = null,
    val hasNewGameEvent: Boolean = false
)
