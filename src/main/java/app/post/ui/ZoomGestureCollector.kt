/*
 * Applies pinch and drag gestures to caller-owned scale and pan state. Scale stays between 1 and
 * 5, and pan is limited by the two stored sizes. At scale 1 the pan is always reset to zero.
 */
package app.post.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

class ZoomGestureCollector(
    private val scale: MutableFloatState,
    private val panX: MutableFloatState,
    private val panY: MutableFloatState,
    private val containerSize: MutableState<IntSize>,
    private val contentSize: MutableState<IntSize>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTransformGestures(panZoomLock = false) { _, pan, zoomChange, _ ->
            val newScale = (scale.floatValue * zoomChange).coerceIn(1f, 5f)
            if (newScale > 1f) {
                // The drag delta is multiplied by the new scale, so a 10px drag at scale 3 moves
                // the pan 30px.
                val newX = panX.floatValue + pan.x * newScale
                val newY = panY.floatValue + pan.y * newScale
                // Keep the scaled content within the visible bounds.
                val maxX = (containerSize.value.width * newScale - contentSize.value.width) / 2
                val maxY = (containerSize.value.height * newScale - contentSize.value.height) / 2
                panX.floatValue = newX.coerceIn(-maxX, maxX)
                // The guard keeps coerceIn from getting a negative maxY, since a lower bound above
                // the upper bound throws. When the scaled height does not exceed the content
                // height, panY is simply zero.
                panY.floatValue = if (containerSize.value.height * newScale > contentSize.value.height) newY.coerceIn(-maxY, maxY) else 0f
            } else {
                // At scale 1 nothing may stay shifted, so both offsets return to zero.
                panX.floatValue = 0f
                panY.floatValue = 0f
            }
            // Scale is stored last. The pan maths above uses newScale, not the value held in
            // state.
            scale.floatValue = newScale
        }
    }
}
