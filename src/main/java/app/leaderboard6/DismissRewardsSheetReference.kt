/*
 * Dismissing the rewards sheet launches ClearRankingsLambda on viewModelScope with
 * Dispatchers.Default, so it runs off the calling thread and stops when the view model is cleared.
 */
package app.leaderboard6

import androidx.lifecycle.viewModelScope
import challenge.leaderboard.ClearRankingsLambda
import challenge.leaderboard.LeaderboardDetailViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class DismissRewardsSheetReference(
    private val viewModel: LeaderboardDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearRankingsLambda(viewModel))
    }
}
