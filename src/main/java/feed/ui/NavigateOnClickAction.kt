package feed.ui

import app.comment.CommentItem

internal class NavigateOnClickAction(
    private val item: CommentItem,
    private val callback: (commentId: String) -> Unit
) : () -> Unit {
    /**
     * Reads commentId when clicked and hands it to the callback.
     */
    override fun invoke() {
        val commentId = item.commentId
        callback(commentId)
    }
}
