/*
 * Draws one row of a lazy chat list. The model at the index goes to ChatEventItem. The same
 * onClick handler serves as the event click handler and, bound to that model, as the reaction
 * toggle and long-press callbacks. The caller passes the item scope.
 */
package chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.event.ChatEvent
import app.chat.event.ChatEventItem
import ui.autosize.SpacerWidth

/** Shows the chat item at the given index, followed by a spacer. */
class ChatItemsContent(
    val items: List<ChatModel>,
    val onClick: (ChatEvent) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must lie within items, or the list lookup throws.
            items[index].let { model ->
                ChatEventItem(
                    modifier = Modifier.fillMaxWidth(),
                    model = model,
                    onEventClick = onClick,
                    onReactionToggle = ReactionAddCallback(
                        callback = onClick, model = model
                    ),
                    onReactionLongPress = ReactionRemoveCallback(
                        callback = onClick, model = model
                    )
                )
                // Each row ends with a 12-unit spacer.
                SpacerWidth(width = 12)
            }
        }
    }
}
