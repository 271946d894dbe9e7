package j9

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/** Colours the text and gives it a shadow below, its offset a share of the text size. */
fun TextView.applyTextStyle(colorRes: ColorStateList, bottomShadowFactor: Float) {
    setTextColor(colorRes)
    setShadowLayer(1f, 0f, textSize * bottomShadowFactor / 10f, colorRes.defaultColor)
}

/** Outlines the text with a shadow in the given colour, at the given opacity. */
fun TextView.setTextStyle(color: ColorStateList?, alpha: Float) {
    val outline = color?.defaultColor ?: return
    setShadowLayer(2f, 0f, 0f, ColorUtils.setAlphaComponent(outline, (alpha * 255).toInt()))
}

/** The diamonds counter's look: white text on a dark pill. */
fun TextView.applyStyle() {
    setTextColor(Color.WHITE)
    background = GradientDrawable().apply {
        setColor(Color.parseColor("#2D2338"))
        cornerRadius = 100f * resources.displayMetrics.density
    }
}
