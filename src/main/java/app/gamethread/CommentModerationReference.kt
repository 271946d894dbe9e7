/*
 * Passes a comment id from the feed to the view model's comment moderation handler.
 */
package app.gamethread

import app.feed4.GameChatViewModel

class CommentModerationReference(private val viewModel: GameChatViewModel) : (String) -> Unit {
    override fun invoke(commentId: String) {
        viewModel.onCommentModerationClick(commentId = commentId)
    }
}
