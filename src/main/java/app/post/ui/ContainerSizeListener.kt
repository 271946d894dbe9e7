/*
 * A layout callback that writes the container's measured pixel size into caller-owned state on
 * every call.
 */
package app.post.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class ContainerSizeListener(private val sizeState: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        sizeState.value = coords.size
    }
}
