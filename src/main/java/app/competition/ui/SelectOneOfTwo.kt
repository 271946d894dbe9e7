/*
 * Position callback that writes each reported coordinate into one of two states, chosen once at
 * construction: setSingle when first is true, otherwise setFirst. The other state is never
 * touched.
 */
package app.competition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class SelectOneOfTwo(
    private val first: Boolean,
    private val setSingle: MutableState<LayoutCoordinates?>,
    private val setFirst: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (first) {
            setSingle.value = coordinates
        } else {
            setFirst.value = coordinates
        }
    }
}
