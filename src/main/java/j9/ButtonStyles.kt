package j9

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View

/** A rounded background of the given fill and border; sizes are in dp. */
fun View.applyButtonStyle(
    backgroundColor: ColorStateList?,
    borderColor: ColorStateList?,
    borderWidth: Float,
    cornerRadius: Float,
) {
    val density = resources.displayMetrics.density
    background = GradientDrawable().apply {
        color = backgroundColor
        setStroke((borderWidth * density).toInt(), borderColor)
        this.cornerRadius = cornerRadius * density
    }
}

/** Takes away the raised look (elevation and its press animation). */
fun View.applyFlatButtonStyle() {
    stateListAnimator = null
    elevation = 0f
}

/** Rounds the corners of the current background, in dp; a view without one gets a plain fill. */
fun View.applyRoundedStyle(cornerRadius: Float) {
    val density = resources.displayMetrics.density
    val drawable = (background?.mutate() as? GradientDrawable) ?: GradientDrawable().apply {
        color = backgroundTintList
    }
    drawable.cornerRadius = cornerRadius * density
    background = drawable
}
