/*
 * Sets mutedState true, waits for the repository reload, then sets it false, so mutedState marks a
 * reload in progress.
 */
package app.feed4

import kotlinx.coroutines.CoroutineScope

class SheetVisibilityCoroutine(private val viewModel: GameChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutedState.value = true
        viewModel.repository.reload()
        viewModel.mutedState.value = false
    }
}
