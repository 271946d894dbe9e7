package feed

import app.util2.formatDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the feed notifications hold something not seen yet, and when they were last read
 * ("last_notif_date", read back by the notifications screen).
 */
class FeedNotificationsReadManager(
    val prefs: FeedPrefs,
) {
    val hasUnviewedNotifications = MutableStateFlow(false)

    suspend fun updateLastNotificationReadDate() {
        prefs.sharedPrefs.setPref("last_notif_date", h90.h_2.K().formatDateTime())
    }

    suspend fun updateNotificationsReadStatus(hasUnviewed: Boolean) {
        hasUnviewedNotifications.value = hasUnviewed
    }
}
