package app.leaderboard2

import androidx.compose.ui.graphics.Color

/**
 * Status badge of a leaderboard row: its colour and its text (days left, last day, just finished,
 * new position).
 */
data class LeaderboardItemStatus(val color: Color, val date: String)
