// Stand-in for the obfuscated OneSignal foreground-notification event (b = complete(notification),
// c = the notification); hands on to the real OSNotificationReceivedEvent.
package com.onesignal

class q1_2(val event: OSNotificationReceivedEvent) {
    fun b(notification: OSNotification?) = event.complete(notification)

    fun c(): OSNotification? = event.notification
}
