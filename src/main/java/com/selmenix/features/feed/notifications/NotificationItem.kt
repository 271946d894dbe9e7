/*
 * Wraps the three kinds of notification content in one sealed type, so callers can branch
 * exhaustively with when. Each variant exposes message, which returns the wrapped item's id, and
 * postId, which is null for feed interactions and is read from the comment data otherwise.
 */
package com.selmenix.features.feed.notifications

import feed.notification.FeedNotificationCommentInteractionItemUiState
import feed.notification.FeedNotificationCommentItemUiState
import feed.notification.FeedNotificationInteractionItemUiState

sealed class NotificationItem {
    abstract val message: String
    abstract val postId: String?

    data class Feed(
        val feedItem: FeedNotificationInteractionItemUiState,
    ) : NotificationItem() {
        override val message: String
            get() = feedItem.id

        override val postId: String?
            get() = null
    }

    data class Comment(
        val commentItem: FeedNotificationCommentItemUiState,
    ) : NotificationItem() {
        override val message: String
            get() = commentItem.id

        override val postId: String?
            get() = commentItem.commentState.commentId
    }

    data class InteractionComment(
        val commentItem: FeedNotificationCommentInteractionItemUiState,
    ) : NotificationItem() {
        override val message: String
            get() = commentItem.id

        /**
         * The type is narrowed to a non-null String here, so this variant always yields an id.
         */
        override val postId: String
            get() = commentItem.commentId
    }
}
