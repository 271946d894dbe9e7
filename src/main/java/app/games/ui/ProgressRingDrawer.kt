/*
 * Draw callback that fills a rectangle spanning the canvas width, whose vertical extent depends on
 * how value compares with target.
 */
package app.games.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressRingDrawer(private val value: Int, private val target: Int?) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val progressTotalHeight = drawScope.size.height
        val strokeWidth = drawScope.size.width

        // Items past the target get the full line, the target itself only from its middle down
        val progressValueHeight = when {
            target != null && value > target -> progressTotalHeight
            // Example: with height 40 and value equal to target, the rect starts at y=20 with
            // height 20, covering the lower half.
            target != null && value == target -> progressTotalHeight / 2f
            else -> 0f
        }
        // When target is null or value is below it, the height is zero, so nothing visible is
        // drawn.
        val progressValueStartOffset = when {
            target != null && value == target -> progressTotalHeight / 2f
            else -> 0f
        }

        drawScope.drawRect(
            color = Color(0xFFDBD7F5),
            topLeft = Offset(0f, progressValueStartOffset),
            size = Size(strokeWidth, progressValueHeight),
        )
    }
}
