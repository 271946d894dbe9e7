package colors

import com.selmenix.squad.R

/** The colour resources of an error box: its fill and its stroke. */
object ErrorColors {
    val fill: Int get() = R.color.error_fill
    val stroke: Int get() = R.color.error_stroke
}
