/*
 * Conditional Compose modifiers that return the receiver unchanged when disabled, or otherwise add
 * a border or a click handler.
 */
package app.modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape

fun Modifier.borderIf(
    enabled: Boolean,
    borderWidth: Dp,
    borderColor: Color,
    shape: Shape,
): Modifier {
    // When disabled, this is returned, so no border element joins the modifier chain.
    return if (enabled) {
        composed {
            border(
                width = borderWidth,
                color = borderColor,
                shape = shape,
            )
        }
    } else {
        this
    }
}

fun Modifier.clickableIf(onClick: () -> Unit, enabled: Boolean): Modifier {
    return if (enabled) {
        composed {
            // Remembered inside composed so that each use site keeps one interaction source across
            // recompositions; because indication is null, clicks show no ripple or highlight.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
        }
    } else {
        this
    }
}
