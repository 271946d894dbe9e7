/*
 * Dismissing the confirmation only updates the UI state through ResetUiState; unlike the confirm
 * action, it starts no coroutine.
 */
package app.leaderboard6

import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.ResetUiState

internal class DismissConfirmReference(
    private val viewModel: LeaderboardDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState { ResetUiState(this).reset() }
    }
}
