/*
 * A closed set of fill cases: a gradient built from a color list or from offset–color pairs, each
 * with a radial flag, one solid color, or nothing.
 */
package app.button

import androidx.compose.ui.graphics.Color

sealed class BackgroundBrush {

    data class GradientColors(
        val colors: List<Color>,
        val isRadial: Boolean,
    ) : BackgroundBrush()


    /**
     * Unlike GradientColors, this case defaults its radial flag to false.
     */
    data class GradientPairs(
        val colors: List<Pair<Float, Color>>,
        val isRadial: Boolean = false
    ) : BackgroundBrush()

    data class SolidColor(val color: Color) : BackgroundBrush()

    data object Transparent : BackgroundBrush()

}
