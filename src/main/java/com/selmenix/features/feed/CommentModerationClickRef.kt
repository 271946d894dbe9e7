/*
 * Callback object that passes a comment id straight to FeedViewModel.onCommentModerationClick.
 */
package com.selmenix.features.feed

class CommentModerationClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        viewModel.onCommentModerationClick(commentId)
    }
}
