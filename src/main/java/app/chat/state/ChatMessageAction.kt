package app.chat.state

/**
 * DeletedMessage and ReportedMessage identify their target message only by time token.
 */
sealed class ChatMessageAction() {
    data class ChatReaction(
        val reactionId: String,
        val messageId: String,
        val type: ReactionType,
        val user: BrimeTraUser,
        val isFromPersonnalUser: Boolean,
    ) : ChatMessageAction()

    data class DeletedMessage(val timeToken: Long) : ChatMessageAction()
    data class ReportedMessage(val timeToken: Long) : ChatMessageAction()
}
