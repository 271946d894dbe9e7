package challenge.leaderboard

import app.locale.QuantityModel
import kotlinx.coroutines.CoroutineScope

class SetRankingsLambda(val viewModel: LeaderboardDetailViewModel, val rankings: List<QuantityModel>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Publishes the given list as is, replacing any earlier rankings.
        viewModel.rankingArchives.value = rankings
    }
}
