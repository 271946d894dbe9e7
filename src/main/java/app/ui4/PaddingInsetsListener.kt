/*
 * Pads a view so its top matches the status bar inset and its bottom matches the navigation bar
 * inset, keeping its own side padding. The insets are returned unchanged, so child views still
 * receive them.
 */
package app.ui4

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        v.setPadding(v.paddingLeft, statusBarsInsets.top, v.paddingRight, navigationBarsInsets.bottom)
        return insets
    }

    companion object {
        // Maps the codes 1 to 4 to their values; any other code throws.
        @JvmStatic
        fun mapCode(code: Int): Int {
            if (code == 1) {
                return 0
            }
            if (code == 2) {
                return 1
            }
            if (code == 3) {
                return 3
            }
            // Codes 3 and 4 map to themselves, and the failure is a NullPointerException.
            if (code != 4) {
                throw NullPointerException()
            }
            return 4
        }
    }
}
