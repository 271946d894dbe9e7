/*
 * Binds the six digit boxes of a code entry by id, in order. bind fails at once through
 * requireViewById if any of tv_1 to tv_6 is absent, so every binding it returns holds all six
 * views.
 */
package qk

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/** View binding of layout/cv_code_textview, a merge layout: the six digit boxes of a code. */
class CodeTextViewBinding(
    val root: View,
    val tv1: TextView,
    val tv2: TextView,
    val tv3: TextView,
    val tv4: TextView,
    val tv5: TextView,
    val tv6: TextView,
) {
    companion object {
        /**
         * root must already contain the merged children, because a merge layout has no root view
         * of its own.
         */
        fun bind(root: View) = CodeTextViewBinding(
            root,
            ViewCompat.requireViewById(root, R.id.tv_1),
            ViewCompat.requireViewById(root, R.id.tv_2),
            ViewCompat.requireViewById(root, R.id.tv_3),
            ViewCompat.requireViewById(root, R.id.tv_4),
            ViewCompat.requireViewById(root, R.id.tv_5),
            ViewCompat.requireViewById(root, R.id.tv_6),
        )
    }
}
