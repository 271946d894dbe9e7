// Stand-in for Bugsnag's obfuscated context helper (a = the ActivityManager of a context, null when the
// lookup fails), as Bugsnag 6's getActivityManagerFrom.
package com.bugsnag.android

import android.app.ActivityManager
import android.content.Context

object b0_2 {
    @JvmStatic
    fun a(context: Context): ActivityManager? = try {
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    } catch (ex: RuntimeException) {
        null
    }
}
