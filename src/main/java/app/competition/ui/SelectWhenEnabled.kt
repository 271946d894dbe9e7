/*
 * Position callback that records coordinates in selectedState only when enabled is true. Otherwise
 * the state keeps whatever value it already held.
 */
package app.competition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class SelectWhenEnabled(
    private val selectedState: MutableState<LayoutCoordinates?>,
    private val enabled: Boolean
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (enabled) {
            selectedState.value = coordinates
        }
    }
}
