/*
 * Suspending action that records the answer to the notification permission prompt: it logs the
 * answer, stores Granted or Denied in the permission manager's shared preferences, then logs that
 * the prompt was asked.
 */
package app.games.status

import app.logging.Analytics
import com.selmenix.games.ui.GamesViewModel
import games.NotificationStatus
import kotlinx.coroutines.CoroutineScope

class SaveNotificationStatusLambda(
    private val viewModel: GamesViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.notificationsPermissionManager

        Analytics.Tracker.logEvent(
            "answer notif auth",
            mapOf("answer notif auth " to enabled)
        )

        // The enum constant's name string is stored under LAST_NOTIFICATION_STATUS, not its
        // ordinal.
        manager.sharedPrefs.setPref(
            "LAST_NOTIFICATION_STATUS",
            (if (enabled) NotificationStatus.Granted else NotificationStatus.Denied).name
        )

        Analytics.Tracker.logEvent("notif_asked", null as Map<String, Any>?)
    }
}
