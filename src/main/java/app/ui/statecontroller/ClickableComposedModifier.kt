/*
 * Makes a modifier clickable without any visual press indication, forwarding each click to the
 * given callback through an InvokeCallbackLambda.
 */
package app.ui.statecontroller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableComposedModifier(
    private val onClick: () -> Unit
) {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        // remember keeps the same interaction source across recompositions of this call site
        // instead of creating a new one each time.
        val remembered = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = remembered,
            indication = null,
            onClick = InvokeCallbackLambda(onClick)
        )
    }
}
