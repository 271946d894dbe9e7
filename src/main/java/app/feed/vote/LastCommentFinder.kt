/*
 * Finds the last top-level comment and calls apiClient.loadSubscriptions with the feed id, that
 * comment's vote score and its id; when getOrNull gives null, an empty list is returned.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailRepository
import feed2.FeedComment

class LastCommentFinder(private val viewModel: FeedDetailRepository) {

    suspend operator fun invoke(value: Int, comments: List<FeedComment>) =
        comments.lastOrNull { it.parentId == null }
            .let {
                // With no top-level comment, priority and userId are both null; 7 up votes and 2
                // down votes send priority 5.
                viewModel.apiClient.loadSubscriptions(
                    postId = viewModel.feedId,
                    priority = it?.stats?.run { upVotesCount - downVotesCount },
                    userId = it?.id,
                    states = null
                )
            }.getOrNull() ?: emptyList()
}
