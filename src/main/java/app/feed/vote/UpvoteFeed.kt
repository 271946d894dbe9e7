/*
 * Upvotes the post with viewModel.feedId: updatePost gets statsConverter::onUpvote and a callback
 * that sends changeLikeState when its Boolean is true, or updateSubscription when false, with
 * InteractionType.Up, then stores the server stats.
 */
package app.feed.vote

import activity.CommentEntry
import com.selmenix.features.feed.detail.FeedDetailViewModel
import feed2.InteractionType
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class UpvoteFeed(private val viewModel: FeedDetailViewModel) {

    suspend operator fun invoke() {
        viewModel.updatePost(viewModel.statsConverter::onUpvote) { upvote ->
            viewModel.scope.launch(Dispatchers.IO) {
                val result =
                    if (upvote)
                        viewModel.apiClient.changeLikeState(viewModel.feedId, null, InteractionType.Up)
                            .map { it.copy(actionType = null) }
                    else
                        viewModel.apiClient.updateSubscription(viewModel.feedId, null, InteractionType.Up)

                result.onSuccess { stats ->
                    viewModel.updatePost({ stats }, {})
                }
            }
            // Only the false path also calls launchAction, here with CommentEntry.Up, and it does
            // not wait for the request above.
            if (!upvote) {
                viewModel.launchAction(viewModel.feedId, CommentEntry.Up)
            }
        }
    }
}
