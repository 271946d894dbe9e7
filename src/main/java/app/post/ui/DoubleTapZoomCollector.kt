/*
 * Flips between 2x and 1x zoom on every double tap, writing into mutable state objects the caller
 * supplies. Zooming in keeps the current pan offsets. Zooming out also zeroes both pan offsets.
 */
package app.post.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class DoubleTapZoomCollector(
    private val zoomed: MutableState<Boolean>,
    private val zoomScale: MutableFloatState,
    private val panX: MutableFloatState,
    private val panY: MutableFloatState
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // The toggle is read back right after it is flipped, so the branch runs on the new zoom
        // state.
        scope.detectTapGestures(onDoubleTap = {
            zoomed.value = !zoomed.value
            if (zoomed.value) {
                zoomScale.floatValue = 2f
            } else {
                zoomScale.floatValue = 1f
                panX.floatValue = 0f
                panY.floatValue = 0f
            }
        })
    }
}
