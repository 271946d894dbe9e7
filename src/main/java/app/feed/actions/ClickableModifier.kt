/*
 * Adds a click handler to any given Modifier, wrapping clickable in composed so it is built per
 * element.
 */
package app.feed.actions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableModifier(
    private val onClick: () -> Unit,
) {
    fun apply(
        modifier: Modifier,
    ): Modifier = modifier.composed {
        clickable(
            onClick = onClick,
        )
    }
}
