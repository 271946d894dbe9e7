package compose.widgets2

import drawing.DrawingScope

/**
 * Reads sizeProvider on every draw, so size changes reach the fill without rebuilding this object.
 */
class SizeUpdateLambda(val packedValue: Long, val sizeProvider: () -> Float) :
    Function1<DrawingScope, Unit> {
    override fun invoke(scope: DrawingScope) {
        // Mask 118: only the colour and the alpha are passed, everything else keeps its default
        DrawingScope.fillShape(scope, packedValue, 0L, 0L, sizeProvider(), null, null, 118)
    }
}
