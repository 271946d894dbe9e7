/*
 * Makes a modifier clickable with no visual press indication, routing clicks to the callback
 * wrapped in a CallbackLambda.
 */
package app.ui.statecontroller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableModifier(
    private val onClick: () -> Unit
) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        // Remembered, so one interaction source survives recomposition rather than being recreated
        // on every call.
        val remembered = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = remembered,
            indication = null,
            onClick = CallbackLambda(onClick)
        )
    }
}
