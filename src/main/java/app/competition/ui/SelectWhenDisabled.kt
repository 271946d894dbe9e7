/*
 * Position callback that stores coordinates in setSelected only when disabled is false. When
 * disabled is true, every report is ignored and the state keeps its prior value.
 */
package app.competition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class SelectWhenDisabled(
    private val setSelected: MutableState<LayoutCoordinates?>,
    private val disabled: Boolean
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (!disabled) {
            setSelected.value = coordinates
        }
    }
}
