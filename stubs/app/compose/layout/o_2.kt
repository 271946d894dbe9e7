// Stands in for Compose UI's LayoutCoordinates (o_2; this package is androidx.compose.ui.layout under its short
// name), wrapped, with its size under the short name a.
package app.compose.layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class o_2(val coordinates: LayoutCoordinates) {
    fun a(): IntSize = coordinates.size
}
