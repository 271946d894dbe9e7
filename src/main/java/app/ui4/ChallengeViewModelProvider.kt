/*
 * Fills the upper and lower halves of a pill outline in two colors, as a function called with a
 * DrawScope. Each half is an open path of two quarter circles, with diameter equal to the height,
 * joined by a straight edge, and the default fill closes it across the horizontal midline. A null
 * color skips its half.
 */
package app.ui4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class ChallengeViewModelProvider(
    private val startColor: Color?,
    private val endColor: Color?,
) : (DrawScope) -> Unit {

    override fun invoke(draw: DrawScope) {
        // Upper edge with rounded corners.
        if (!(startColor == null)) {
            val size = draw.size
            val path = Path().apply {
                run {

                    // For a 200 by 40 size: arc from (0, 20) up to (20, 0), then a line to (180,
                    // 0), then an arc down to (200, 20).
                    arcTo(
                        rect = Rect(
                            offset = Offset(0f, 0f),
                            size = Size(size.height, size.height)
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = true
                    )
                    lineTo(size.width - (size.height / 2), 0f)
                    arcTo(
                        rect = Rect(
                            offset = Offset(size.width - size.height, 0f),
                            size = Size(size.height, size.height)
                        ),
                        startAngleDegrees = -90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                }
            }

            draw.drawPath(path, startColor)
        }
        // Lower edge with rounded corners.
        if (!(endColor == null)) {
            val size = draw.size
            val path = Path().apply {
                run {
                    // Starts at the right midpoint and sweeps clockwise down to the bottom of the
                    // right corner circle.
                    arcTo(
                        rect = Rect(
                            offset = Offset(size.width - size.height, 0f),
                            size = Size(size.height, size.height)
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // The line stops at x equal to the height, and the next arc first joins back
                    // to the bottom point at half the height before curving up to the left
                    // midpoint.
                    lineTo(size.height, size.height)

                    arcTo(
                        rect = Rect(
                            offset = Offset(0f, 0f),
                            size = Size(size.height, size.height)
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                }
            }

            draw.drawPath(path, endColor)
        }
    }
}
