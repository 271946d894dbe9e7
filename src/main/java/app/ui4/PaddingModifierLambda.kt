package app.ui4

import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.dimensionIf(enabled: Boolean, value: Float): Modifier = composed {
    // When disabled the modifier chain is left unchanged.
    if (enabled) i_2.i(this, value) else this
}
