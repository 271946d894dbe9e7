/*
 * Suspending action that clears the view model's selected game by writing null into its state
 * holder.
 */
package app.games.status

import com.selmenix.games.ui.GamesViewModel
import kotlinx.coroutines.CoroutineScope

class ClearSelectedGameLambda(
    private val viewModel: GamesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._selectedGame.value = null
    }
}
