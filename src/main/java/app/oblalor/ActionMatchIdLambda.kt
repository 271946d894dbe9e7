/*
 * A predicate that is true when a message's id equals the captured reaction's messageId.
 */
package app.oblalor

import app.chat.state.ChatMessageAction.ChatReaction
import chat.ChatModel

class ActionMatchIdLambda(val action: ChatReaction) : (ChatModel) -> Boolean {
    override fun invoke(message: ChatModel): Boolean {
        return message.id == action.messageId
    }
}
