/*
 * Adds a shadow of the given elevation with the default rectangle shape.
 */
package app.ui4

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp

fun Modifier.elevation(elevation: Dp): Modifier = composed {
    shadow(elevation)
}
