package app.leaderboard.ui2

import androidx.compose.runtime.Composable

/**
 * Callers share this one lambda instance rather than creating new empty ones.
 */
object BadgeStyles {
    // Composable content that draws nothing
    val badgeContent: @Composable () -> Unit = {}
}
