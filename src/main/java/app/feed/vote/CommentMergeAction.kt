/*
 * Appends new comments to a loaded list and regroups the combined list into top-level comments
 * with their replies; a loading state passes through unchanged.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailRepository
import feed2.FeedComment
import app.media.LoadState

class CommentMergeAction(private val viewModel: FeedDetailRepository) {
    suspend operator fun invoke(
        state: LoadState<List<FeedComment>>,
        newComments: List<FeedComment>,
    ) =
        if (state is LoadState.Success) {
            val list = state.listOrEmpty<FeedComment>() + newComments
            // Comments with a null parentId are roots and keep their combined-list order, old
            // before new; each root is given every non-root comment to collect replies from.
            val topLevelTree = list.filter { comment -> comment.parentId == null }
            val restComments = list.filter { comment -> comment.parentId != null }

            topLevelTree.map { topLevelItem ->
                FeedDetailRepository.collectReplies(topLevelItem, restComments)
            }.let {
                LoadState.Success(it)
            }
        } else if (state == LoadState.Loading) {
            LoadState.Loading
        } else {
            // Any state other than Success or Loading throws.
            throw NoWhenBranchMatchedException()
        }
}
