/*
 * Composable that passes its modifier and UI state straight to StateDetails and adds no layout of
 * its own.
 */
package app.leaderboard6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.leaderboard.ChallengeDetailUiState

@Composable
private fun LeaderboardScreenContent(modifier: Modifier, uiState: ChallengeDetailUiState) {
    StateDetails(
        modifier = modifier,
        state = uiState,
    )
}
