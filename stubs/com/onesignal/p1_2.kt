// Stand-in for the obfuscated OneSignal opened-notification result (b = the notification's launch URL,
// d = the notification, whose d = its additional data: n = has(key), b = getString(key)).
package com.onesignal

import org.json.JSONObject

class p1_2(val result: OSNotificationOpenedResult) {
    fun b(): String? = result.notification?.launchURL

    fun d(): Notification = Notification(result.notification)

    class Notification(val notification: OSNotification?) {
        fun d(): Data = Data(notification?.additionalData ?: JSONObject())
    }

    class Data(val json: JSONObject) {
        fun n(key: String): Boolean = json.has(key)

        fun b(key: String): String = json.getString(key)
    }
}
