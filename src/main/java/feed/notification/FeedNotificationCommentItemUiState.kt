/*
 * Bundles a comment notification's comment state, its interaction header model and a disabled
 * flag.
 */
package feed.notification

import app.comment.FeedDetailsCommentItem as CommentItemUiState
import feed.ui2.FeedInteractionHeaderUIModel

data class FeedNotificationCommentItemUiState(
    val id: String = "",
    val commentState: CommentItemUiState,
    val interactionHeaderUIModel: FeedInteractionHeaderUIModel,
    val isDisable: Boolean = false,
)
