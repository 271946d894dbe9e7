package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

/**
 * Removes every reaction with the action's reactionId; with no match, an equal copy is returned.
 */
class ActionRemoveUserLambda(val action: ChatReaction) : (ChatModel) -> ChatModel {
    override fun invoke(p1: ChatModel): ChatModel {
        val newReactions = p1.reactions.filter { it.reactionId != action.reactionId }
        return p1.copy(reactions = newReactions)
    }
}
