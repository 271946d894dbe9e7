/*
 * Decides whether to show the pre-notification prompt, then logs analytics, emits PreNotifShown on
 * promptEvents and stores the current date.
 */
package games

import android.content.Context
import android.os.Build
import app.logging.Analytics
import app.ui4.PermissionChecker
import app.util2.formatDateTime
import app.util2.parseDateTime
import com.selmenix.data.managers.SharedPrefs
import h90.h_2
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationPermissionChecker(
    private val context: Context,
    val sharedPrefs: SharedPrefs
) {
    /**
     * With no extra buffer, emit waits until every active collector has taken the event, and an
     * event emitted with no collector is dropped.
     */
    private val _promptEvents = MutableSharedFlow<NotificationEvent>()
    val promptEvents: MutableSharedFlow<NotificationEvent> = _promptEvents

    suspend fun showPreNotificationIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices the
        // method returns before reading or writing prefs.
        if (Build.VERSION.SDK_INT < 33) return
        if (PermissionChecker.hasPermission(context, "android.permission.POST_NOTIFICATIONS")) return
        // A missing key gives null here and leads to the true branch, so the first check always
        // shows the prompt.
        val raw = sharedPrefs.getString("LAST_REQUEST_DATE_EXTRA")
        // A stored date that cannot be parsed counts as no previous request
        val shouldShow = if (raw?.let { it.parseDateTime() } != null) {
            val date = sharedPrefs.getString("LAST_REQUEST_DATE_EXTRA")?.let { it.parseDateTime() }
            date!!.F(h_2.K().G(5L))
        } else {
            true
        }

        if (shouldShow) {
            Analytics.Tracker.setStringProperty("nb times show pre notif")
            Analytics.Tracker.logEvent("ask pre notif", null)
            // Because of this suspension, the date below is stored only after collectors have
            // received the event.
            _promptEvents.emit(NotificationEvent.PreNotifShown)

            val currentDate = h_2.K()
            // Written only when the prompt was shown, so the five days count from the last prompt.
            sharedPrefs.setPref("LAST_REQUEST_DATE_EXTRA", currentDate.formatDateTime())
        }
    }
}
