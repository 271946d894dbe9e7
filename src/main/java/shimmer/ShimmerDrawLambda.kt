/*
 * A draw callback that layers the content and a shimmer highlight according to two animated
 * alphas. For each alpha, a value below 0.01 draws nothing, a value from 0.01 to 0.99 draws inside
 * a layer painted with that alpha, and a value above 0.99 draws directly. The highlight step
 * stores the Outline returned by CustomCrashHelperImpl in shaderHolder, passing it the held
 * outline, size and layout direction. Size and layout direction are refreshed only at the end, so
 * the next frame receives this frame's values.
 */
package shimmer

import app.graphics.paint.Outline
import app.graphics.paint.Paint
import app.graphics.paint.SheetShape
import drawing.DrawScopeValue
import geometry.Size2
import geometry.SizeUnspecified
import node.Holder
import runtime.ComposeState
import runtime.MutableState2
import unit.LayoutDirection

internal class ShimmerDrawLambda(
    val paint: Paint,
    val shaderHolder: Holder<Outline>,
    val brushRef: SheetShape,
    val offset: ULong,
    val brush: BoostLevel,
    val layoutDirectionHolder: Holder<LayoutDirection>,
    val sizeHolder: Holder<SizeUnspecified>,
    val alphaState: ComposeState<Float>,
    val highlightAlphaState: ComposeState<Float>,
    val translateState: MutableState2<Float>,
) : (DrawScopeValue) -> Unit {

    override fun invoke(scope: DrawScopeValue) {
        // For example, alpha 0.5 draws the content into a half-transparent layer, 0.995 draws it
        // directly, and 0.005 skips it.
        if (alphaState.value in 0.01f..0.99f) {
            paint.alpha = alphaState.value
            scope.drawContext.canvas.apply {
                saveLayer(Size2.toRect(scope.size), paint)
                scope.drawContent()
                restore()
            }
        } else if (alphaState.value >= 0.99f) {
            scope.drawContent()
        }

        if (highlightAlphaState.value in 0.01f..0.99f) {
            paint.alpha = highlightAlphaState.value
            scope.drawContext.canvas.apply {
                saveLayer(Size2.toRect(scope.size), paint)
                shaderHolder.value = CustomCrashHelperImpl(
                    scope,
                    brushRef,
                    offset,
                    brush,
                    translateState.value,
                    shaderHolder.value,
                    layoutDirectionHolder.value,
                    sizeHolder.value,
                )
                restore()
            }
        } else if (highlightAlphaState.value >= 0.99f) {
            shaderHolder.value = CustomCrashHelperImpl(
                scope,
                brushRef,
                offset,
                brush,
                translateState.value,
                shaderHolder.value,
                layoutDirectionHolder.value,
                sizeHolder.value,
            )
        }
        sizeHolder.value = SizeUnspecified(scope.size)
        layoutDirectionHolder.value = scope.layoutDirection
    }
}
