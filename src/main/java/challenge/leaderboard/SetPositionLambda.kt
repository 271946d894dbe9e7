/*
 * Coroutine body that selects the tab at the given position by writing it to the view model.
 */
package challenge.leaderboard

import kotlinx.coroutines.CoroutineScope

class SetPositionLambda(val viewModel: LeaderboardDetailViewModel, val position: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedTab.value = position
    }
}
