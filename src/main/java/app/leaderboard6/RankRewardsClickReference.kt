/*
 * Clicking rank rewards launches SetRankingsLambda with the given reward list on viewModelScope
 * using Dispatchers.Default, so it stops when the view model is cleared.
 */
package app.leaderboard6

import androidx.lifecycle.viewModelScope
import app.locale.QuantityModel
import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.SetRankingsLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class RankRewardsClickReference(
    private val viewModel: LeaderboardDetailViewModel,
) : (List<QuantityModel>) -> Unit {
    override fun invoke(rewards: List<QuantityModel>) {
        viewModel.viewModelScope.launch(Dispatchers.Default, block = SetRankingsLambda(viewModel, rewards))
    }
}
