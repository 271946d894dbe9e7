/*
 * Binds a click callback to one message, passing userIdValue plus the message's userId as the
 * username argument.
 */
package app.chat.ui

class UserClickAction(val callback: (userId: Long, username: String) -> Unit, val userIdValue: Long, val message: ChatItemMessageUiState) : () -> Unit {
    override fun invoke() {
        callback(userIdValue, message.userId)
    }
}
