/*
 * Size-change callback that converts a measured pixel width to Dp using the given density and
 * stores it in the shared state.
 */
package app.referral.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** @suppress */
internal class WidthMeasureLambda(
    private val density: Density,
    private val widthState: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        with(density) {
            // Only the width is kept: at density 2.0, a 300×120 px size stores 150.dp and ignores
            // the height.
            widthState.value = size.width.toDp()
        }
    }
}
