/*
 * Wraps a click callback so a composable can turn a given modifier into a tap target with no press
 * indication, keeping one remembered interaction source across recompositions.
 */
package app.profile.recap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ClickableActionLambda(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(interactionSource = interactionSource, indication = null) {
            onClick()
        }
    }
}
