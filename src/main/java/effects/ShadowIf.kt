package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp

/** Adds the shadow of the given elevation only when the condition holds. */
fun Modifier.shadowIf(condition: Boolean, elevation: Dp): Modifier = if (condition) shadow(elevation) else this
