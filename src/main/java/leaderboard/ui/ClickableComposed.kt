/*
 * Adds a click handler that shows no visual indication and keeps its own interaction source.
 */
package leaderboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.ClickableComposed(onClick: () -> Unit): Modifier = composed {
    // Remembered so the same source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
