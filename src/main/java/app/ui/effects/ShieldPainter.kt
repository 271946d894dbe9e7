package app.ui.effects

import draw.DrawModifier
import drawscope.DrawScopeValue
import geometry.Rect
import app.graphics.paint.ColorFilterValue
import graphics.createPaint
import graphics.newColorMatrix
import graphics.resetColorMatrix

/**
 * Draw modifier that sends its content through a color-filtered layer.
 */
class ShieldPainter : DrawModifier {
    // Draws the content into a layer whose paint carries a color-matrix filter.
    override fun DrawScopeValue.draw() {
        val colorMatrix = newColorMatrix()
        colorMatrix.resetColorMatrix()
        val paint = createPaint()
        paint.colorFilter = ColorFilterValue(colorMatrix)
        val canvas = drawContext.canvas
        // The layer covers the full draw size; content drawn outside it is clipped.
        canvas.saveLayer(
            Rect(0f, 0f, size.width, size.height),
            paint
        )
        drawContent()
        // Restoring composites the layer using paint, so its filter applies. It must come after
        // drawContent.
        canvas.restore()
    }
}
