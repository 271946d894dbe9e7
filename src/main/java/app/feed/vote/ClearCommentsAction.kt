/*
 * Passes ClearedMarkerLambda to the view model's applyToComment for the comment id fixed at
 * construction, so that comment's date can be restamped.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailViewModel
import kotlinx.coroutines.CoroutineScope

class ClearCommentsAction(
    private val viewModel: FeedDetailViewModel,
    private val commentId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.applyToComment(commentId, ClearedMarkerLambda)
    }
}
