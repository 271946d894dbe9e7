/*
 * Reads the odds-format state's current value, then launches SetFlagCoroutine with false in the
 * view model's scope.
 */
package app.feed4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshJob(private val viewModel: GameChatViewModel) {
    suspend operator fun invoke() {
        viewModel.oddFormatState.value
        viewModel.viewModelScope.launch(block = SetFlagCoroutine(viewModel, false))
    }
}
