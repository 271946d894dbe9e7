/*
 * Sets a fixed height in dp only when enabled; otherwise the chain is unchanged.
 */
package app.ui4

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

fun Modifier.dimensionIf(enabled: Boolean, value: Float): Modifier = composed {
    if (enabled) height(value.dp) else this
}
