/*
 * Suspending action that starts a games refresh only when betting is enabled, launching the
 * refresh collector in the games manager's own scope rather than the passed scope.
 */
package app.games.status

import com.selmenix.games.ui.GamesViewModel
import games.RefreshGamesCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfEnabledLambda(
    private val viewModel: GamesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.authManager.betEnabledState.value) {
            viewModel.newGamesManager.scope.launch(block = RefreshGamesCollector(viewModel.newGamesManager))
        }
    }
}
