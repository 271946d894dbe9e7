package ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

object LayoutUtils {
    /** Opens the bottom sheet that holds [root] fully expanded, with no collapsed stop on the way down. */
    fun prepare(root: View) {
        root.post {
            val sheet = root.parent as? View ?: return@post
            BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
