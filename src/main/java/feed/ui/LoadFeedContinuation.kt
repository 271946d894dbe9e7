package feed.ui

import com.selmenix.features.feed.FeedViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadFeedContinuation(
    private val viewModel: FeedViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedValue: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so the resumed function can read the previous step's outcome.
        this.result = result
        // Marks the continuation as resumed so the suspend function picks up its saved state
        label = label or Int.MIN_VALUE
        // Re-enters refreshNewPostsState with this continuation, resuming at the saved label.
        return FeedViewModel.refreshNewPostsState(
            viewModel,
            null,
            this
        )
    }
}
