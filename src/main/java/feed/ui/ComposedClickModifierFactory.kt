/*
 * Turns a modifier into a clickable one that runs the stored callback with no visual press
 * feedback, so it must be called during composition.
 */
package feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Body of a composed modifier: makes the receiver clickable without an indication.
public class ComposedClickModifierFactory public constructor(
    private val onClick: () -> Unit,
) {
    @Composable
    public operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source is reused across recompositions at this call
        // site.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() },
        )
    }
}
