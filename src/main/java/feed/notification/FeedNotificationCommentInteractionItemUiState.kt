package feed.notification

import androidx.compose.ui.text.AnnotatedString
import app.comment.MentionedUser

/** A notification of the interactions on one comment of a post. */
data class FeedNotificationCommentInteractionItemUiState(
    val postId: String,
    val interactionUiState: FeedNotificationInteractionHeaderModel,
    val comment: AnnotatedString,
    val isRead: Boolean,
    val commentId: String,
    val mentions: List<MentionedUser>,
) {
    val id: String get() = commentId
}
