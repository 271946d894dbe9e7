/*
 * Downvotes the post with viewModel.feedId: updatePost gets statsConverter::onDownVote and a
 * callback whose Boolean picks the request, changeLikeState when true, or updateSubscription plus
 * launchAction when false.
 */
package app.feed.vote

import activity.CommentEntry
import com.selmenix.features.feed.detail.FeedDetailViewModel
import feed2.InteractionType
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class DownvoteFeed(private val viewModel: FeedDetailViewModel) {

    suspend operator fun invoke() {
        viewModel.updatePost(viewModel.statsConverter::onDownVote) { upvote ->
            viewModel.scope.launch(Dispatchers.IO) {
                val result =
                    if (upvote)
                        // Clears actionType on the returned stats before they are written back.
                        viewModel.apiClient.changeLikeState(viewModel.feedId, null, InteractionType.Down)
                            .map { it.copy(actionType = null) }
                    else
                        viewModel.apiClient.updateSubscription(viewModel.feedId, null, InteractionType.Down)

                // The empty callback means that writing back the server stats starts no further
                // request.
                result.onSuccess { stats ->
                    viewModel.updatePost({ stats }, {})
                }
            }
            if (!upvote) {
                viewModel.launchAction(viewModel.feedId, CommentEntry.Down)
            }
        }
    }
}
