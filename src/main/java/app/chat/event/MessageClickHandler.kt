package app.chat.event

import androidx.compose.ui.platform.g5
import chat.ChatModel

class MessageClickHandler(
    private val overlay: g5?,
    private val callback: (ChatEvent) -> Unit,
    private val info: ChatModel
) : () -> Unit {
    override fun invoke() {
        // When an overlay is present, it is hidden before the event is sent.
        overlay?.hide()
        callback(ChatEvent.Message(info.id))
    }
}
