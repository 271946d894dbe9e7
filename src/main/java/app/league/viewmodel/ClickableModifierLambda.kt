/*
 * Gives a Modifier a click handler that shows no visual feedback and routes the callback through
 * UnitCallbackLambda.
 */
package app.league.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without any indication.
internal val ClickableModifierLambda: Modifier.(() -> Unit) -> Modifier = { onClick ->
    composed {
        // composed allows remember here, so one interaction source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = UnitCallbackLambda(onClick)
        )
    }
}
