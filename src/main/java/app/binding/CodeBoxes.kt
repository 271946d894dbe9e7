package app.binding

import android.view.View
import com.selmenix.common.customviews.DeletableEditText

/**
 * The six code boxes of layout/cv_code_view, bound once by EnterCodeView, in order et1 to et6.
 */
class CodeBoxes(
    val root: View,
    val et1: DeletableEditText,
    val et2: DeletableEditText,
    val et3: DeletableEditText,
    val et4: DeletableEditText,
    val et5: DeletableEditText,
    val et6: DeletableEditText,
) {
    /** The box a new code is typed into. */
    val firstBox: DeletableEditText
        get() = et1
}
