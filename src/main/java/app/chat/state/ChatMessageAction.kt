package app.chat.state

/**
 * Deleted and Reported identify their target message only by time token.
 */
sealed class ChatMessageAction() {
    data class ChatReaction(
        val id: String,
        val messageId: String,
        val type: ReactionType,
        val user: BrimeTraUser,
        val isFromPersonnalUser: Boolean,
    ) : ChatMessageAction()

    data class Deleted(val timeToken: Long) : ChatMessageAction()
    data class Reported(val timeToken: Long) : ChatMessageAction()
}
