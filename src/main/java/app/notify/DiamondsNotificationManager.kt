package app.notify

import android.content.Context
import com.selmenix.squad.R
import h90.DateTime
import org.threeten.bp.LocalDateTime

/** Reminds, a week after the weekly diamonds are claimed, that the next ones can be claimed (channel "WeeklyDiamonds"). */
class DiamondsNotificationManager(val context: Context) {
    fun scheduleDiamondsNotification() = AlarmScheduler.scheduleNotification(
        context,
        NotificationData(
            "WeeklyDiamonds".hashCode(),
            context.getString(R.string.weekly_diamonds_notification_title),
            context.getString(R.string.weekly_diamonds_notification_subtitle),
            DateTime(LocalDateTime.now().plusWeeks(1)),
            "WeeklyDiamonds",
            "weekly_diamonds",
            context.getString(R.string.local_notifications, "WeeklyDiamonds"),
            MainScreenTarget,
        ),
    )
}
