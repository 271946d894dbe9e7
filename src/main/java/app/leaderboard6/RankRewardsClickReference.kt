package app.leaderboard6

import androidx.lifecycle.viewModelScope
import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.SetRankingsLambda
import kotlinx.coroutines.launch

private class RankRewardsClickReference(
    private val viewModel: LeaderboardDetailViewModel,
) : (List<String>) -> Unit {
    override fun invoke(rewards: List<String>) {
        // Each click launches a separate coroutine, and earlier ones are not cancelled.
        viewModel.viewModelScope.launch(q70.a1_2.a, block = SetRankingsLambda(viewModel, rewards))
    }
}
