/*
 * Dismissing an error passes a ResetStateLambda to updateUiState to change the UI state, and
 * launches no background work.
 */
package app.leaderboard6

import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.ResetStateLambda

internal class DismissErrorReference(
    private val viewModel: LeaderboardDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(ResetStateLambda())
    }
}
