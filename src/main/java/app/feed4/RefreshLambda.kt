/*
 * Launches SetFlagCoroutine with true in the view model's own scope, so invoke returns at once and
 * the launched job is not tied to the caller's scope.
 */
package app.feed4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshLambda(val viewModel: GameChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = SetFlagCoroutine(viewModel, true))
    }
}
