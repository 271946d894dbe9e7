// Stand-in for the obfuscated OneSignal 4 entry points (B1/E1 = setNotificationOpenedHandler,
// F1 = setNotificationWillShowInForegroundHandler); hands on to the real com.onesignal.OneSignal.
package com.onesignal

object q2_2 {
    @JvmStatic
    fun B1(handler: (p1_2) -> Unit) = OneSignal.setNotificationOpenedHandler { handler(p1_2(it)) }

    @JvmStatic
    fun E1(handler: (p1_2) -> Unit) = B1(handler)

    @JvmStatic
    fun F1(handler: (q1_2) -> Unit) = OneSignal.setNotificationWillShowInForegroundHandler { handler(q1_2(it)) }
}
