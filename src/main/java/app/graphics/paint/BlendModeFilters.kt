/*
 * Builds BlendModeColorFilter objects from a packed Long color and an Int mode, and converts such
 * a filter back into CompetitionDivisionData. The conversion maps the filter's BlendMode to an Int
 * code, turns its color into a Compose color, and keeps the receiver filter itself alongside both.
 */
package app.graphics.paint

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object BlendModeFilters {
    fun createColorFilter(color: Long, mode: Int): BlendModeColorFilter =
        BlendModeColorFilter(color.toArgb(), mode.toBlendMode())

    fun BlendModeColorFilter.toComposeColorFilter(): CompetitionDivisionData {
        // The listed modes get codes 0 to 28, except that 3 comes only from the else branch. So
        // SRC_OVER, which is not listed, gets 3, as does any other unlisted mode. For example,
        // DST_OVER gives 4.
        val intFilterBlendMode = when (mode) {
            BlendMode.CLEAR -> 0
            BlendMode.SRC -> 1
            BlendMode.DST -> 2
            BlendMode.DST_OVER -> 4
            BlendMode.SRC_IN -> 5
            BlendMode.DST_IN -> 6
            BlendMode.SRC_OUT -> 7
            BlendMode.DST_OUT -> 8
            BlendMode.SRC_ATOP -> 9
            BlendMode.DST_ATOP -> 10
            BlendMode.XOR -> 11
            BlendMode.PLUS -> 12
            BlendMode.MODULATE -> 13
            BlendMode.SCREEN -> 14
            BlendMode.OVERLAY -> 15
            BlendMode.DARKEN -> 16
            BlendMode.LIGHTEN -> 17
            BlendMode.COLOR_DODGE -> 18
            BlendMode.COLOR_BURN -> 19
            BlendMode.HARD_LIGHT -> 20
            BlendMode.SOFT_LIGHT -> 21
            BlendMode.DIFFERENCE -> 22
            BlendMode.EXCLUSION -> 23
            BlendMode.MULTIPLY -> 24
            BlendMode.HUE -> 25
            BlendMode.SATURATION -> 26
            BlendMode.COLOR -> 27
            BlendMode.LUMINOSITY -> 28
            else -> 3
        }
        // The receiver filter is passed as the third argument, next to the converted color and the
        // mode code.
        return CompetitionDivisionData(color.toComposeColor(), intFilterBlendMode, this)
    }
}
