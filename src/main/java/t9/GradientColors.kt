package t9

import android.graphics.Color

/** The app's rainbow gradient, gold to deep purple. */
object GradientColors {
    fun colors(): IntArray = intArrayOf(
        Color.parseColor("#FACE3E"),
        Color.parseColor("#FA867B"),
        Color.parseColor("#FA47B0"),
        Color.parseColor("#DF33D4"),
        Color.parseColor("#9146FF"),
        Color.parseColor("#6421C7"),
    )
}
