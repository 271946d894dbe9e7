/*
 * A suspend lambda that ignores its scope and stores the given flag in the view model's
 * slowModeState.
 */
package app.feed4

import kotlinx.coroutines.CoroutineScope

class SetFlagCoroutine(private val viewModel: GameChatViewModel, private val flag: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.slowModeState.value = flag
    }
}
