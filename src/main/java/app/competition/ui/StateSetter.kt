/*
 * Position callback that stores every reported LayoutCoordinates in the given state, as
 * ClaimButton does for its bounds.
 */
package app.competition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class StateSetter(
    private val setSelected: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        setSelected.value = it
    }
}
