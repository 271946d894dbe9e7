/*
 * Forwards a nullable binder to Bundle.putBinder, callable statically from Java.
 */
package app.bundle2

import android.os.Bundle
import android.os.IBinder

object BundleBinder {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}
