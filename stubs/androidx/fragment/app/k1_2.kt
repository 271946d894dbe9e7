// Stand-in for the obfuscated fragment lookup (a = FragmentManager.findFragment(view)); hands on to androidx.fragment.
package androidx.fragment.app

import android.view.View

object k1_2 {
    @JvmStatic
    fun a(view: View): Fragment = FragmentManager.findFragment<Fragment>(view)
}
