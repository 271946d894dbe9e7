/*
 * Turns one top-level comment into its display rows: the comment, its visible replies, a "see
 * more" row and a separator. CommentConverterHolder creates one per thread, passing the
 * highlighted comment id and the ids still loading replies, and calls it with whether this thread
 * is last.
 */
package app.feed.ui3

import app.comment.CommentState
import app.ui4.appendIf
import app.ui4.mapWithIsLast
import feed2.FeedComment
import feed2.flatten

class CommentThreadMapper(
    private val commentConverter: CommentConverterHolder,
    private val replyToAuthorId: String?,
    private val userIds: List<String>,
) : (Boolean, FeedComment) -> List<CommentState> {

    override fun invoke(isLast: Boolean, comment: FeedComment): List<CommentState> {
        // More replies exist when the stats count exceeds the loaded direct replies: a count of 5
        // with 2 loaded gives true, while a count of 0 gives false.
        val hasMoreReplies = (comment.stats.commentsCount != 0) && comment.replies.size < comment.stats.commentsCount
        val commentState = commentConverter.feedCommentUiStateConverter.toCommentUiState(
            domain = comment,
            displayLeftLine = comment.replies.isNotEmpty(),
            isDisable = (replyToAuthorId != null && comment.id != replyToAuthorId)
        )
            .let { CommentState.CommentItemState(it, CommentState.CommentItemState.CommentMetadata(it.commentId)) }
        // Replies that are both moderated and deleted are dropped. Each remaining reply keeps its
        // left line unless it is the last one and no "see more" row follows it.
        val comments = ArrayList(flatten(comment.replies)
            .filter { feedComment ->
                !(feedComment.isHiddenReported != null && feedComment.isDeleted)
            })
            .mapWithIsLast { isLastCommentItem, reply ->
                commentConverter.feedCommentUiStateConverter.toCommentUiState(
                    domain = reply,
                    displayLeftLine = hasMoreReplies || !isLastCommentItem,
                    isDisable = (replyToAuthorId != null && reply.id != replyToAuthorId),
                ).let {
                    CommentState.CommentItemState(it, CommentState.CommentItemState.CommentMetadata(it.commentId))
                }
            }
        // Rows go in this order: parent, replies, "see more" (loading if its id is in userIds),
        // then a placeholder between threads.
        return listOf(commentState)
            .plus(comments)
            .appendIf(hasMoreReplies, CommentState.SeeMoreState(comment.id, isLoading = userIds.contains(comment.id)))
            .appendIf(isLast.not(), CommentState.PlaceholderState)
    }

}
