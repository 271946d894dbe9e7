package app.graphics

import android.graphics.ColorMatrix

object ColorMatrices {
    /** Scales the red, green and blue channels by [factor] and keeps alpha, e.g. 0.45 dims a colour to 45%. */
    fun fromFactor(factor: Float): ColorMatrix = ColorMatrix().apply { setScale(factor, factor, factor, 1f) }
}
