// Stand-ins for the obfuscated Hilt EntryPointAccessors (b_2.a, b.a and EntryPoint.obtain = fromActivity,
// b_2.b = fromApplication); hand on to dagger.hilt.android.EntryPointAccessors.
package a70

import android.app.Activity
import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object b_2 {
    @JvmStatic
    fun <T> a(activity: Activity, entryPoint: Class<T>): T = EntryPointAccessors.fromActivity(activity, entryPoint)

    @JvmStatic
    fun <T> b(context: Context, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context, entryPoint)
}

object b {
    @JvmStatic
    fun <T> a(activity: Activity, entryPoint: Class<T>): T = EntryPointAccessors.fromActivity(activity, entryPoint)
}

object EntryPoint {
    @JvmStatic
    fun <T> obtain(activity: Activity, entryPoint: Class<T>): T = EntryPointAccessors.fromActivity(activity, entryPoint)
}
