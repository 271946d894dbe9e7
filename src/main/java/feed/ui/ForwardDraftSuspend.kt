/*
 * Suspending block that passes the stored UserTarget payload to the view model handler's
 * applyInput; the coroutine scope argument goes unused.
 */
package feed.ui

import app.feed.UserTarget
import com.selmenix.features.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope

class ForwardDraftSuspend(
    private val viewModel: FeedViewModel,
    private val payload: UserTarget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.viewModelHandler.applyInput(payload)
    }
}
