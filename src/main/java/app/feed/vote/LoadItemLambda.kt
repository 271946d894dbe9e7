/*
 * Finds a comment by id and stores its moderation mapping in the moderation state.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel
import feed2.FeedComment
import feed2.flatten

internal suspend fun loadItemLambda(
    viewModel: FeedDetailsViewModel,
    itemId: String
) {
    val thread: MutableList<FeedComment> = viewModel.detailViewModel.commentsState.value ?: return
    // A null flatten result or no matching id returns without touching the state.
    val comment: FeedComment = flatten(comments = thread)?.firstOrNull({ it.id == itemId }) ?: return
    viewModel.moderationState.value =
        viewModel.moderationMapper.fromComment(comment = comment)
}
