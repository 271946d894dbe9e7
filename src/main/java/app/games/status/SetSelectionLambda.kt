/*
 * Suspending action that stores the given GameSelection in the view model's sheetState, replacing
 * any earlier value.
 */
package app.games.status

import app.bet.GameSelection
import com.selmenix.games.ui.GamesViewModel
import kotlinx.coroutines.CoroutineScope

class SetSelectionLambda(
    private val viewModel: GamesViewModel,
    private val selection: GameSelection,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sheetState.value = selection
    }
}
