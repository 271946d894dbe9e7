/*
 * Handles join confirmation by updating the UI state through ResetUiState, then launching
 * JoinLeaderboard on a background dispatcher.
 */
package app.leaderboard6

import androidx.lifecycle.viewModelScope
import challenge.leaderboard.JoinLeaderboard
import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.ResetUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ConfirmJoinReference(
    private val viewModel: LeaderboardDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState { ResetUiState(this).reset() }
        // The state update above finishes before this starts, and running on viewModelScope means
        // clearing the view model cancels an unfinished join.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = JoinLeaderboard(viewModel))
    }
}
