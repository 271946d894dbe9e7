/*
 * Looks up the comment named by the metadata in the flattened comment tree, requests banner focus,
 * then sets the view state to Loaded with the id of the thread to open.
 */
package com.selmenix.features.feed.detail

import com.selmenix.features.feed.detail.FeedDetailsViewModel.ViewState
import app.comment.CommentItemState
import feed4.flatten

class OpenFeedItemAction(
    private val viewModel: FeedDetailsViewModel,
    private val metadata: CommentItemState.Item.CommentMetadata
) {
    suspend operator fun invoke() {
        // If there are no comments, flatten returns null or no id matches, the action returns
        // without sending any effect.
        val comments = viewModel.detailViewModel.commentsState.value ?: return
        val flattened = flatten(comments) ?: return
        val targetComment = flattened.find { it.id == metadata.commentId } ?: return

        viewModel.sendUiEffect(FeedDetailAction.BannerRequestFocus)

        // A reply opens its parent's thread, a top-level comment opens its own
        val parentId = targetComment.parentId
        if (parentId != null) {
            viewModel.state.value = ViewState.Loaded(parentId)
        } else {
            viewModel.state.value = ViewState.Loaded(targetComment.id)
        }
    }
}
