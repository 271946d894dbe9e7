/*
 * Wraps a Modifier so that a tap on a stacked message reports ChatEvent.LongClickMessage with that
 * message's messageId.
 */
package app.chat.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.state.StackedMessage

/**
 *
 * [clickable] takes the message and converts it back into the callback ChatEvent
 *
 */
class ComposedMessageModifier(
    private val callback: (ChatEvent) -> Unit,
    private val message: StackedMessage
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions instead of creating a new
        // one on each pass.
        val interactionSource = remember { MutableInteractionSource() }

        // With indication set to null, the press shows no ripple or other visual feedback.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                callback(ChatEvent.LongClickMessage(message.messageId))
            }
        )
    }
}
