/*
 * Handles an alarm broadcast by reading a NotificationData parcel from the intent extras and
 * posting one notification for each provided handler that maps the parcel's target to a deep-link
 * intent. Handlers come from a Hilt entry point on the application context. Reading and posting
 * run inside runCatching, so any failure, including a missing parcel, goes to reportFailure
 * instead of escaping onReceive.
 */
package com.selmenix.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.log.AppLog
import app.logging.reportFailure
import app.notify.NotificationData
import app.notify.NotificationPoster
import app.notify.NotificationProvider
import dagger.hilt.android.EntryPointAccessors

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = AppLog.forest
        logger.tag("Notification")
        logger.log("onReceive() called with: context = [" + context?.applicationContext + "], intent = [" + intent + "]")

        if (context?.applicationContext == null) {
            return
        }
        // Resolved before the intent checks, so the lookup runs even for intents that are then
        // ignored.
        val dailyReviewNotification =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                NotificationProvider::class.java
            ).notifications

        // These early returns drop the broadcast silently, outside runCatching, so nothing is
        // reported.
        if (intent == null || intent.action == null) {
            return
        }

        val extras = intent.extras ?: return

        // A missing parcel becomes IllegalStateException, so mapCatching skips posting and only
        // the failure is reported.
        runCatching {

            // Below API 33 the untyped getParcelable is used; from 33 the class-typed overload is
            // called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable<NotificationData>("NOTIFICATION_PARCELABLE_EXTRA")
            } else {
                extras.getParcelable(
                    "NOTIFICATION_PARCELABLE_EXTRA",
                    NotificationData::class.java,
                )
            } ?: throw IllegalStateException()
        }
            .mapCatching { data ->
                dailyReviewNotification.forEach { notification ->
                    notification.toIntent(data.target)?.let { deepLinkIntent ->

                        NotificationPoster.showNotification(
                            context,
                            data.title,
                            data.description,
                            data.channelId,
                            deepLinkIntent,
                            data.id
                        )
                    }
                }
            }
            .reportFailure()
    }
}
