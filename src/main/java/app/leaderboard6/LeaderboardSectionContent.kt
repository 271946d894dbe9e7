/*
 * Composable that passes the modifier, join button state, click handler and enabled flag unchanged
 * to ScoreCard, and holds no state itself.
 */
package app.leaderboard6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.leaderboard.JoinButtonState

@Composable
private fun LeaderboardSectionContent(
    modifier: Modifier,
    state: JoinButtonState,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    ScoreCard(
        modifier = modifier,
        state = state,
        onClick = onClick,
        enabled = enabled,
    )
}
