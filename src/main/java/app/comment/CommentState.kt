package app.comment

/**
 * Sealed, so a when over comment, see-more and placeholder entries must handle all three.
 */
sealed class CommentState {
    data class Comment(
        val item: FeedDetailsCommentItem,
        val metadata: Metadata = Metadata(),
    ) : CommentState() {
        data class Metadata(val commentId: String = "")
    }

    data class SeeMore(
        val commentId: String = "",
        val isDisable: Boolean = false,
        val isLoading: Boolean = false,
    ) : CommentState()

    object PlaceholderState : CommentState()
}
