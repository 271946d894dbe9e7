/*
 * Applies size-change animation only when enabled; otherwise the chain passes through unchanged.
 */
package app.ui4

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.animateContentSizeIf(enabled: Boolean): Modifier = composed {
    if (enabled) animateContentSize() else this
}
