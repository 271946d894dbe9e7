/*
 * Measures a laid-out node's height in pixels, converts it to Dp with the held density and stores
 * it in valueState, e.g. 300 px at density 2 gives 150.dp.
 */
package app.torlevan.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BetValueLambda(
    private val density: Density,
    private val valueState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        val dp = with(density) { height.toDp() }
        valueState.value = dp
    }
}
