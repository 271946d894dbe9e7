/*
 * Provides a clickable, centred button container. The Box enforces the minimum interactive size,
 * draws an unbounded ripple and reports the Button role. While disabled, it lowers the content
 * alpha seen by content.
 */
package compose.widgets2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import interaction.ClickableInteractionSource
import interactions.newInteractionSource

/**
 * Radius of the unbounded ripple in ButtonSurface, so the ripple can extend past the Box's bounds.
 */
val defaultSize = 24.dp

@Composable
fun ButtonSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: ClickableInteractionSource = remember { newInteractionSource() },
    content: @Composable ()->Unit
) {
    // The minimum-size modifier is applied before clickable, so the touch and ripple area covers
    // the enlarged size. A disabled surface ignores clicks.
    Box(
        modifier
            .then(MinimumInteractiveModifier)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false, radius = defaultSize),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ), contentAlignment = Alignment.Center) {
        // When enabled, the inherited LocalContentAlpha passes through unchanged; when disabled,
        // disabledContentAlpha() replaces it for all of content.
        CompositionLocalProvider(
            LocalContentAlpha provides if (enabled) LocalContentAlpha.current else disabledContentAlpha(),
            content
        )
    }

}
