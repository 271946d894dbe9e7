/*
 * Joining a challenge launches JoinActionLambda on viewModelScope with Dispatchers.Default; unlike
 * ConfirmJoinReference, it does not update the UI state first.
 */
package app.leaderboard6

import androidx.lifecycle.viewModelScope
import challenge.leaderboard.JoinActionLambda
import challenge.leaderboard.LeaderboardDetailViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class JoinChallengeReference(
    private val viewModel: LeaderboardDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default, block = JoinActionLambda(viewModel))
    }
}
