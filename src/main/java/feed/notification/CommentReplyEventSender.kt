/*
 * Sends one analytics share event for a post, classifying it as a comment or a reply and attaching
 * the post owner's kind and the post's action type.
 */
package feed.notification

import activity.CommentKind
import activity.ShareHighlightContentEvent
import app.feed.vote.toDetailKind
import app.logging.Analytics
import feed2.FeedPost
import feed4.flatten

class CommentReplyEventSender(
    private val source: FeedPost,
    private val postId: String,
    private val commentId: String,
) {

    fun send() {
        val kind =
            if (source.comments.flatten().firstOrNull { it.id == commentId }?.parentId == null) {
                CommentKind.Comment
            } else {
                CommentKind.CommentReply
            }
        val author = source.owner.detail.toDetailKind()
        val actionType = source.content.actionType()
        Analytics.Tracker.trackEvent(
            ShareHighlightContentEvent(
                kind = kind,
                actionType = actionType,
                author = author,
                id = postId,
            ),
        )
    }
}
