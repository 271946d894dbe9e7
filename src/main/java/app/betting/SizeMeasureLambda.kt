/*
 * Layout callback that converts the measured pixel width to Dp using the given density and stores
 * it in a shared state.
 */
package app.betting

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class SizeMeasureLambda(
    val density: Density,
    val sizeState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        val width = it.size.width
        // For example, 300 px at density 2.0 gives 150.dp, and the height is ignored.
        val dp = with(density) { width.toDp() }
        sizeState.value = dp
    }
}
