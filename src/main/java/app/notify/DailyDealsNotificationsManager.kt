package app.notify

import android.content.Context
import com.selmenix.squad.R
import h90.DateTime

/** Reminds, at date, that the shop's next daily deal is out (channel "Dail Deal Notifications"). */
class DailyDealsNotificationsManager(val context: Context) {
    fun scheduleDailyDealsNotification(date: DateTime) = AlarmScheduler.scheduleNotification(
        context,
        NotificationData(
            "Dail Deal Notifications".hashCode(),
            context.getString(R.string.daily_deal_notification_title),
            context.getString(R.string.daily_deal_notification_subtitle),
            date,
            "Dail Deal Notifications",
            "daily_deal",
            context.getString(R.string.local_notifications, "Daily deals"),
            MainScreenTarget,
        ),
    )
}
