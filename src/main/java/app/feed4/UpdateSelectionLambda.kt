/*
 * Looks up the bottom sheet for the key through the feed handler and stores the result in the view
 * model's errorState.
 */
package app.feed4

import kotlinx.coroutines.CoroutineScope

class UpdateSelectionLambda(
    private val viewModel: GameChatViewModel,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorState.value = viewModel.feedViewModelHandler.findPostBottomSheet(key)
    }
}
