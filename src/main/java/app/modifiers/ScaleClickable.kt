/*
 * Built with composed, so each element gets its own interaction source and animation; the pressed
 * state read from that source animates the scale between 0.95 and 1.
 */
package app.modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag

/** Clickable without ripple that shrinks a little while pressed. */
fun Modifier.scaleClickable(testTag: String = "", enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // The same source is passed to clickable, so the scale follows that clickable's own presses;
    // the null indication there is what removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, label = "scaleClickable")
    this.testTag(testTag).scale(scale).clickable(interactionSource, null, enabled, onClick = onClick)
}
