package util

import android.app.Activity
import analytics.AppLogger

/** Screen tracking of the activities: logs the shown screen by its class name. */
object ActivityUtils {
    fun track(activity: Activity) {
        AppLogger.logScreen("screen_view", mapOf("screen" to activity.javaClass.simpleName))
    }
}
