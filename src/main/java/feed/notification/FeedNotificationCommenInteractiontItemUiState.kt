/*
 * Holds what a comment-interaction notification row shows: the header model, styled text, read
 * flag and comment id, plus the mentioned users used to resolve taps.
 */
package feed.notification

import androidx.compose.ui.text.AnnotatedString
import app.comment.MentionedUser

data class FeedNotificationCommenInteractiontItemUiState(
    val id: String = "",
    val interactionHeaderUIModel: FeedNotificationInteractionHeaderModel,
    val isDisable: Boolean = false,
    val text: AnnotatedString,
    val isRead: Boolean,
    val commentId: String,
    val mentionnedUsers: List<MentionedUser> = emptyList(),
)
