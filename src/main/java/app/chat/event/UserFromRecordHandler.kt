/*
 * Reports ChatEvent.User with the publicId from the wrapped action's state. The action must be a
 * NewUser, or the cast throws.
 */
package app.chat.event

import app.chat.state.ChatEvent as ChatAction

class UserFromRecordHandler(
    private val callback: (ChatEvent) -> Unit,
    private val action: ChatAction
) : () -> Unit {
    override fun invoke() {
        callback(
            ChatEvent.User(
                (action as ChatAction.NewUser).state.publicId
            )
        )
    }
}
