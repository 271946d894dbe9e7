/*
 * Pairs a chat event and its reactions under one string id.
 */
package chat

import app.chat.state.ChatEvent
import app.chat.state.ChatMessageAction.ChatReaction

data class ChatModel(
    val id: String,
    val messageModel: ChatEvent,
    val reactions: List<ChatReaction>,
)
