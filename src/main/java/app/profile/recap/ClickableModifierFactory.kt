/*
 * Adds a click handler without any press indication to a given modifier, wrapping the handler in
 * an ActionForwarder.
 */
package app.profile.recap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierFactory(private val onClick: () -> Unit) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition rather than being
        // recreated on each pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ActionForwarder(onClick),
        )
    }

}
