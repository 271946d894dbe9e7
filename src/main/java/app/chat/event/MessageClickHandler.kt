/*
 * On a message click, hides the soft keyboard when a controller is present, then sends
 * ChatEvent.Message with the model's id.
 */
package app.chat.event

import androidx.compose.ui.platform.SoftwareKeyboardController
import chat.ChatModel

class MessageClickHandler(
    private val overlay: SoftwareKeyboardController?,
    private val callback: (ChatEvent) -> Unit,
    private val info: ChatModel
) : () -> Unit {
    override fun invoke() {
        overlay?.hide()
        callback(ChatEvent.Message(info.id))
    }
}
