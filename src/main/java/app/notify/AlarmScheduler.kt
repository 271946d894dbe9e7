package app.notify

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.selmenix.notifications.AlarmReceiver
import org.threeten.bp.ZoneId

/** Schedules local notifications: an alarm at the notification's date wakes AlarmReceiver with it. */
object AlarmScheduler {
    fun scheduleNotification(context: Context, data: NotificationData) {
        // Channels exist from API 26; the channel is made here so the receiver only has to post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(
                NotificationChannel(data.channelId, data.channelName, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, AlarmReceiver::class.java)
            .setAction(data.type)
            .putExtra("NOTIFICATION_PARCELABLE_EXTRA", data)
        // The notification id keys the pending intent, so scheduling the same id again replaces it.
        val pendingIntent = PendingIntent.getBroadcast(
            context, data.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val triggerAt = data.date.raw.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }
}
