package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

/**
 * Appends the reaction to the model's list; an existing equal reaction is kept alongside it.
 */
class ActionAddMessageLambda(val action: ChatReaction) : (ChatModel) -> ChatModel {
    override fun invoke(p1: ChatModel): ChatModel {
        val newReactions = p1.reactions + listOf(action)
        return p1.copy(reactions = newReactions)
    }
}
