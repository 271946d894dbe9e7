/*
 * Suspending action that publishes a leaderboard detail deeplink response for gameId through the
 * view model's local deeplink provider.
 */
package app.games.status

import com.selmenix.games.ui.GamesViewModel
import deeplink.LeaderboardDetailDeeplinkResponse
import kotlinx.coroutines.CoroutineScope

class SubmitGameActionLambda(
    private val viewModel: GamesViewModel,
    private val gameId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localDeeplinkProvider.publish(LeaderboardDetailDeeplinkResponse(gameId))
    }
}
