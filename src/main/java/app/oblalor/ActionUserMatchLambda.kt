package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

/**
 * True when the model id equals the reaction's messageId, compared as exact strings.
 */
class ActionUserMatchLambda(val action: ChatReaction) : (ChatModel) -> Boolean {
    override fun invoke(p1: ChatModel): Boolean {
        return p1.id == action.messageId
    }
}
