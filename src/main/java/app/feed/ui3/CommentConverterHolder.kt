package app.feed.ui3

import app.comment.CommentState
import feed2.FeedComment

/**
 * Single holder so mappers share one comment converter.
 */
class CommentConverterHolder(
    val feedCommentUiStateConverter: CommentUiStateConverter,
) {
    /**
     * The rows of a thread: each top-level comment with its replies (see CommentThreadMapper). While
     * a comment is highlighted the others are greyed; threads whose replies are loading show it.
     */
    fun convert(comments: List<FeedComment>, highlightedCommentId: String?, loadingReplies: List<String>): List<CommentState> =
        comments.flatMapIndexed { index, comment ->
            CommentThreadMapper(this, highlightedCommentId, loadingReplies)(index == comments.lastIndex, comment)
        }
}
