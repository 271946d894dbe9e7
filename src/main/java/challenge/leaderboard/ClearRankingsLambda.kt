/*
 * Coroutine body that empties the view model's ranking archives when launched, touching no other
 * state.
 */
package challenge.leaderboard

import kotlinx.coroutines.CoroutineScope

internal class ClearRankingsLambda(val viewModel: LeaderboardDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.rankingArchives.value = emptyList()
    }
}
