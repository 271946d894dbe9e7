/*
 * Suspending block that looks up the bottom sheet for one post id through the handler and stores
 * the result in pendingFlow.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope

class LoadStateSuspend(
    private val viewModel: FeedViewModel,
    private val postId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.pendingFlow.value = viewModel.viewModelHandler.findPostBottomSheet(postId)
    }
}
