/*
 * Makes an element tappable with no visual press indication.
 */
package challenges.dranovio.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = composed {
  // Wrapping in composed lets each element remember its own interaction source across
  // recompositions.
  val interactionSource = remember { MutableInteractionSource() }
  clickable(
    interactionSource = interactionSource,
    indication = null,
    onClick = { onClick() },
  )
}
