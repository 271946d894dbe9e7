/*
 * Suspending block that appends one string to the view model's feed items flow; the coroutine
 * scope it receives goes unused.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope

class AppendItemSuspend(
    private val viewModel: FeedViewModel,
    private val item: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.feedItemsFlow.value = viewModel.feedItemsFlow.value + item
    }
}
