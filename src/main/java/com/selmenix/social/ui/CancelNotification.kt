package com.selmenix.social.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Cancels a local notification kind by deleting its channel (as UnsubscribeCollectionLambda does); channels exist
 * from API 26.
 */
internal fun cancelNotification(context: Context, channelId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.deleteNotificationChannel(channelId)
    }
}
