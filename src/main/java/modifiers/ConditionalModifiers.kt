package modifiers

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The given height when [condition] holds; otherwise the modifier is left as it is. */
fun Modifier.heightIf(condition: Boolean, height: Dp): Modifier = if (condition) height(height) else this

/** Animates size changes while [enabled]; otherwise sizes change at once. */
fun Modifier.conditionalAnimate(enabled: Boolean): Modifier = if (enabled) animateContentSize() else this
