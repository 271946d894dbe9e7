package feed.notification

import com.selmenix.features.feed.notifications.NotificationItem

/** One notification row and whether it was read. */
data class FeedNotificationItemUiState(
    val isRead: Boolean,
    val notificationItem: NotificationItem,
)
