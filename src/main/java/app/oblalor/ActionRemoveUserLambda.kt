/*
 * Returns a copy of the message without any reaction whose reactionId matches the captured
 * reaction's, so every duplicate of that id is removed.
 */
package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

class ActionRemoveUserLambda(val action: ChatReaction) : (ChatModel) -> ChatModel {
    override fun invoke(message: ChatModel): ChatModel {
        val newReactions = message.reactions.filter { it.reactionId != action.reactionId }
        return message.copy(reactions = newReactions)
    }
}
