/*
 * Downvotes one comment, the feedId passed in, under the post viewModel.feedId; the flow matches
 * the post-level downvote but goes through updateComment and keeps the returned actionType.
 */
package app.feed.vote

import activity.CommentEntry
import com.selmenix.features.feed.detail.FeedDetailViewModel
import feed2.InteractionType
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Suppress("FunctionName")
internal class DownvoteFeedItem(private val viewModel: FeedDetailViewModel, private val feedId: String) {

    suspend operator fun invoke() {
        viewModel.updateComment(feedId, viewModel.statsConverter::onDownVote) { upvote ->
            viewModel.scope.launch(Dispatchers.IO) {
                val result =
                    if (upvote)
                        viewModel.apiClient.changeLikeState(viewModel.feedId, feedId, InteractionType.Down)
                    else
                        viewModel.apiClient.updateSubscription(viewModel.feedId, feedId, InteractionType.Down)

                result.onSuccess { stats ->
                    viewModel.updateComment(feedId, { stats }, {})
                }
            }
            if (!upvote) {
                // Uses the comment id, not viewModel.feedId.
                viewModel.launchAction(feedId, CommentEntry.Down)
            }
        }
    }
}
