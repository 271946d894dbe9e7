package notification

import androidx.core.app.NotificationCompat

/**
 * The extender OneSignal applies to a received notification before showing it. It keeps the
 * notification as OneSignal built it from the payload.
 */
class MutableNotificationData : NotificationCompat.Extender {
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder = builder
}
