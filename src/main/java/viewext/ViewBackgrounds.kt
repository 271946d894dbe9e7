package viewext

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Gives the view a rounded background: the fill (faded by alpha), an optional stroke, and the radius and stroke
 * width in dp.
 */
fun View.styleBackground(
    backgroundColor: ColorStateList? = null,
    strokeColor: ColorStateList? = null,
    strokeWidth: Float = 0f,
    radius: Float = 0f,
    alpha: Float = 1f
) {
    val density = resources.displayMetrics.density
    val drawable = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(radius * density).build())
    drawable.fillColor = backgroundColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
    drawable.alpha = (alpha * 255).toInt()
    if (strokeColor != null) drawable.setStroke(strokeWidth * density, strokeColor)
    background = drawable
}

/** The view takes taps again. */
fun View.activate() {
    isEnabled = true
    isClickable = true
}

/** The view takes no taps until it is activated. */
fun View.deactivate() {
    isEnabled = false
    isClickable = false
}
