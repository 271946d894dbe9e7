/*
 * Runs as a content-draw block: the content is drawn first and the shadow is painted over it. The
 * shadow is built in an offscreen layer and then composited back when the layer is restored.
 */
package app.ui.card

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws the content, then an inner shadow over it: the bounds are filled with [color] in a layer
 * and a blurred rounded rectangle, moved by the offsets and shrunk by [spread], is cut out of it.
*/
class InnerShadowDrawer(
        private val color: Color,
        private val cornerRadius: Dp,
        private val blurRadius: Dp,
        private val offsetX: Dp,
        private val offsetY: Dp,
        private val spread: Dp,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            drawContent()

            val contentRect = Rect(Offset.Zero, size)
            val paint = Paint()
            val canvas = drawContext.canvas
            paint.color = color
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.isAntiAlias = true
            // saveLayer isolates the shadow so that the later DST_OUT erase removes only the
            // shadow colour and not the content drawn earlier.
            canvas.saveLayer(contentRect, paint)
            canvas.drawRoundRect(
                    contentRect.left,
                    contentRect.top,
                    contentRect.right,
                    contentRect.bottom,
                    cornerRadius.toPx(),
                    cornerRadius.toPx(),
                    paint
            )

            // DST_OUT clears layer pixels wherever the next shape is drawn, in proportion to its
            // alpha, so a blur gives a soft inner edge. With zero blur no mask filter is set and
            // the edge stays hard.
            frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            if (blurRadius.toPx() > 0f) {
                frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            // A positive offset moves only the near edge and a negative offset moves only the far
            // edge, so the cut-out shrinks instead of shifting. For example, offsetX of 4dp at
            // density 2 moves left from 0 to 8px while right stays put, leaving an 8px shadow band
            // on the left.
            val left = if (offsetX > 0.dp) contentRect.left + offsetX.toPx() else contentRect.left
            val top = if (offsetY > 0.dp) contentRect.top + offsetY.toPx() else contentRect.top
            val right = if (offsetX < 0.dp) contentRect.right + offsetX.toPx() else contentRect.right
            val bottom = if (offsetY < 0.dp) contentRect.bottom + offsetY.toPx() else contentRect.bottom

            paint.color = Color.Black
            // Half the spread is taken from each side, so the shadow band widens by spread/2 on
            // every edge. Black is used for its full alpha, so the cut-out clears the layer
            // completely.
            canvas.drawRoundRect(
                    spread.toPx() / 2 + left,
                    spread.toPx() / 2 + top,
                    right - spread.toPx() / 2,
                    bottom - spread.toPx() / 2,
                    cornerRadius.toPx(),
                    cornerRadius.toPx(),
                    paint
            )

            // Clears the mode and the filter, then restore composites the layer onto the canvas.
            // This pairs with saveLayer above and must come after the draw calls.
            frameworkPaint.xfermode = null
            frameworkPaint.maskFilter = null
            canvas.restore()
        }
    }
}
