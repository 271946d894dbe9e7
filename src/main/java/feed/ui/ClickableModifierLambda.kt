/*
 * Wraps a click callback as a composable modifier factory that adds click handling with no visual
 * press feedback.
 */
package feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierLambda(
    private val tag: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source survives recomposition and is recreated only when tag changes.
        val interactionSource = remember(tag) { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() }
        )
    }
}
