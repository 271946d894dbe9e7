/*
 * Holds a click handler and, when invoked in composition, makes the given modifier clickable with
 * a bounded ripple.
 */
package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class RippleClickableLambda(
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recompositions of the caller.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(
                bounded = true,
            ),
            onClick = onClick,
        )
    }
}
