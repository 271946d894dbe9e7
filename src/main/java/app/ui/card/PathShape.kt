package app.ui.card

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import java.util.regex.Pattern

// Define a custom shape that scales the path according to the size of the composable
open class PathShape(private val viewportSize: Size, val pathData: String) : Shape {
    /**
     * Rescales path coordinates from viewport units to the outline size. For example, viewport
     * 24x24 and size 48x96 give scaleX 2 and scaleY 4, so "M12 6" becomes "M24.0 24.0".
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val scaleX = size.width / viewportSize.width
        val scaleY = size.height / viewportSize.height

        // Use a regular expression to find numbers in the path and scale them
        val scaledPathData = Pattern.compile("[0-9]+[.]?([0-9]+)?").matcher(pathData).let { matcher ->
            val buffer = StringBuffer()
            // Counts the numbers since the last command letter. H scales as x, V as y, A scales
            // radii and end point only; other commands scale even positions as x and odd as y.
            var i = 0
            var command = 'M'
            var last = 0
            while (matcher.find()) {
                pathData.substring(last, matcher.start()).lastOrNull { it.isLetter() }?.let { command = it; i = 0 }
                last = matcher.end()
                val token = matcher.group()
                val number = token.toFloat()
                val scaledNumber = when (command.uppercaseChar()) {
                    'H' -> number * scaleX
                    'V' -> number * scaleY
                    'A' -> when (i % 7) { 0, 5 -> number * scaleX; 1, 6 -> number * scaleY; else -> number }
                    else -> if (i % 2 == 0) number * scaleX else number * scaleY
                }
                // The replacement holds only digits and '.', so no escaping is needed.
                matcher.appendReplacement(buffer, scaledNumber.toString())
                i++
            }
            matcher.appendTail(buffer)
            buffer.toString()
        }

        val androidPath = PathParser.createPathFromPathData(scaledPathData)
        return Outline.Generic(androidPath.asComposePath())
    }
}
