package challenge.leaderboard

import app.locale.QuantityModel
import kotlinx.coroutines.CoroutineScope

class SetRankingsLambda(val viewModel: LeaderboardDetailViewModel, val rankings: List<QuantityModel>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Publishes the given rewards as is to the rewards sheet, replacing any earlier ones.
        viewModel.rewards.value = rankings
    }
}
