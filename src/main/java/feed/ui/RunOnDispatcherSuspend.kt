/*
 * Suspending block that runs CommentActionSuspend for one comment and post in a new
 * coroutineScope, using the view model handler.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class RunOnDispatcherSuspend(
    private val viewModel: FeedViewModel,
    private val postId: String,
    private val commentId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val interactor = viewModel.viewModelHandler
        // Arguments are passed as commentId then postId, the reverse of this class's constructor
        // order.
        coroutineScope(CommentActionSuspend(interactor, commentId, postId))
    }
}
