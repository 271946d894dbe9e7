/*
 * Sets a minimum width equal to the measured width of a short run of M characters in a text style,
 * converted from pixels to dp through the current density.
 */
package app.ui4

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

fun Modifier.measuredTextWidth(
    textStyle: TextStyle,
): Modifier {
    // Two characters, giving the string MM.
    val count = 2

    return composed {
        val textMeasurer = rememberTextMeasurer()
        // Measures a sample of "M" characters in the given style.
        val layoutResult = textMeasurer.measure(
            text = List(count) { 'M' }.joinToString(""),
            style = textStyle,
        )
        val width = with(LocalDensity.current) { layoutResult.size.width.toDp() }
        widthIn(min = width)
    }
}
