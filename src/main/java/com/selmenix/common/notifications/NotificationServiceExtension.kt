/*
 * Handles each incoming OneSignal remote notification by attaching a MutableNotificationData
 * extender to a mutable copy, logging the payload's additional data, and handing the copy back to
 * the SDK.
 */
package com.selmenix.common.notifications

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import app.log.AppLog
import notification.MutableNotificationData
import org.json.JSONObject

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context, event: OSNotificationReceivedEvent?) {
        event?.let {
            it.notification?.let { notification ->
                val mutable = notification.mutableCopy()
                mutable.setExtender(MutableNotificationData())

                val data: JSONObject? = notification.additionalData

                AppLog.forest.setExplicitTag("NOTIF_DEBUG")
                AppLog.forest.info("Received Notification Data: $data")
                // The mutable copy, not the original, is completed, so the extender goes with it;
                // a null event or notification never reaches this call.
                it.complete(mutable)

            }
        }
    }

}
