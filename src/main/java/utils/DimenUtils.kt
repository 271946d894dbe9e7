package utils

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels for the given context's screen. */
object DimenUtils {
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun toPx(dp: Float, context: Context): Float = dpToPx(dp, context)
}
