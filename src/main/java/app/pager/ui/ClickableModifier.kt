/*
 * Builds a Compose click modifier that shows no press indication and keeps one interaction source
 * per tag.
 */
package app.pager.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifier(private val tag: String, private val onClick: () -> Unit) {

    @Composable
    operator fun Modifier.invoke(): Modifier =
        run {
            // The same tag reuses the remembered source across recompositions, and a changed tag
            // creates a fresh one.
            val interactionSource = remember(tag) { MutableInteractionSource() }

            clickable(interactionSource = interactionSource, indication = null, onClick = UnitCallback(onClick))
        }
}
