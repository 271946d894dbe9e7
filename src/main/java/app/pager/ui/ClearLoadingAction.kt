/*
 * Suspend callback that marks the view model as no longer loading by emitting false.
 */
package app.pager.ui

import kotlinx.coroutines.CoroutineScope

class ClearLoadingAction(private val viewModel: GamesBoostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.emit(false)
    }
}
