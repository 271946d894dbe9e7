/*
 * Models comment-list rows as sealed states: a comment with its metadata, a see-more control with
 * disabled and loading flags, or a placeholder.
 */
package app.comment

sealed class CommentState {
    data class CommentItemState(
        val item: FeedDetailsCommentItem,
        val metadata: CommentMetadata = CommentMetadata(),
    ) : CommentState() {
        data class CommentMetadata(val commentId: String = "")
    }

    data class SeeMoreState(
        val commentId: String = "",
        val isDisable: Boolean = false,
        val isLoading: Boolean = false,
    ) : CommentState()

    object PlaceholderState : CommentState()
}
