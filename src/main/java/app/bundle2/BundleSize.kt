/*
 * Forwards Size and SizeF values, null included, to the Bundle's matching put methods. Both are
 * callable statically from Java.
 */
package app.bundle2

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSize {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
        bundle.putSizeF(key, size)
    }
}
