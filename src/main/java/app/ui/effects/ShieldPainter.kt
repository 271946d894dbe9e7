/*
 * A draw modifier that renders its content into an offscreen layer covering the full draw size,
 * then restores the canvas.
 */
package app.ui.effects

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawScopeValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorMatrixColorFilter as ColorFilterValue
import androidx.compose.ui.graphics.Paint as createPaint
import androidx.compose.ui.graphics.ColorMatrix as newColorMatrix

class ShieldPainter : DrawModifier {
    // Draws the content into a layer whose paint carries a color-matrix filter.
    override fun DrawScopeValue.draw() {
        val colorMatrix = newColorMatrix()
        // After reset the matrix is the identity, so the filter leaves colours unchanged while the
        // content is still drawn as one layer.
        colorMatrix.reset()
        val paint = createPaint()
        paint.colorFilter = ColorFilterValue(colorMatrix)
        val canvas = drawContext.canvas
        canvas.saveLayer(
            Rect(0f, 0f, size.width, size.height),
            paint
        )
        drawContent()
        // Pairs with saveLayer above; without it, later drawing would stay inside the layer.
        canvas.restore()
    }
}
