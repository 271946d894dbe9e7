// Stand-in for the obfuscated WindowInsetsCompat (j_2.a = ViewCompat.getRootWindowInsets(view); a(typeMask) = getInsets,
// whose a, b, c, d are left, top, right, bottom); hands on to androidx.core.view.
package o4

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class g1_2(@JvmField val raw: WindowInsetsCompat) {
    fun a(typeMask: Int): Sides = Sides(raw.getInsets(typeMask))

    class Sides(insets: androidx.core.graphics.Insets) {
        @JvmField val a = insets.left
        @JvmField val b = insets.top
        @JvmField val c = insets.right
        @JvmField val d = insets.bottom
    }

    object j_2 {
        @JvmStatic
        fun a(view: View): g1_2? = ViewCompat.getRootWindowInsets(view)?.let(::g1_2)
    }
}
