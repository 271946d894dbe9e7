/*
 * Wraps the intent in an immutable activity pending intent keyed by the notification id, then
 * builds an auto-cancelling notification on the given channel and posts it under that same id.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Posts a local notification that opens intent when tapped. */
object NotificationPoster {
    fun showNotification(context: Context, title: String, description: String, channelId: String, intent: Intent, id: Int) {
        // The id as request code keeps different notifications' intents apart; FLAG_UPDATE_CURRENT
        // replaces the extras when an id is reused.
        val contentIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Without the notification permission (API 33+) nothing is posted.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Posting with an id already shown replaces that notification.
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }
}
