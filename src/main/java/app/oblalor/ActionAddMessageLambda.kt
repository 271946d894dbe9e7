/*
 * Returns a copy of the message with the captured reaction appended to its reactions; existing
 * equal reactions are not checked.
 */
package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

class ActionAddMessageLambda(val action: ChatReaction) : (ChatModel) -> ChatModel {
    override fun invoke(message: ChatModel): ChatModel {
        val newReactions = message.reactions + listOf(action)
        return message.copy(reactions = newReactions)
    }
}
