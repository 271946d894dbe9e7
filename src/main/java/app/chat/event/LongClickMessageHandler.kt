/*
 * Handles a long press on a message by hiding the soft keyboard when a controller is present, then
 * reporting the timetoken as a string.
 */
package app.chat.event

import androidx.compose.ui.platform.SoftwareKeyboardController

class LongClickMessageHandler(
    private val overlay: SoftwareKeyboardController?,
    private val callback: (ChatEvent) -> Unit
) : (Long) -> Unit {
    override fun invoke(timetoken: Long) {
        overlay?.hide()
        callback(ChatEvent.LongClickMessage(timetoken.toString()))
    }
}
