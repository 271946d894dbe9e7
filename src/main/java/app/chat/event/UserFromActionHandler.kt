package app.chat.event

import app.chat.state.ChatEvent as ChatAction

class UserFromActionHandler(
    private val callback: (ChatEvent) -> Unit,
    private val action: ChatAction
) : () -> Unit {
    /**
     * The action must be NewBranodor. Any other ChatAction throws ClassCastException here.
     */
    override fun invoke() {
        callback(
            ChatEvent.User(
                (action as ChatAction.NewBranodor).state.publicId
            )
        )
    }
}
