/*
 * Pairs a leaderboard item's status text with its display color.
 */
package app.leaderboard2

import app.graphics.paint.Color2

data class LeaderboardItemStatusUiState(
    val text: String,
    val color: Color2,
)
