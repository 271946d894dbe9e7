/*
 * Hides the soft keyboard when a controller is present, then reports the tapped message's
 * timetoken, converted to a string, along with its user id.
 */
package app.chat.event

import androidx.compose.ui.platform.SoftwareKeyboardController

class UserMessageHandler(
    private val overlay: SoftwareKeyboardController?,
    private val callback: (ChatEvent) -> Unit
) : (Long, String) -> Unit {
    override fun invoke(timetoken: Long, userId: String) {
        overlay?.hide()
        callback(ChatEvent.UserMessage(timetoken.toString(), userId))
    }
}
