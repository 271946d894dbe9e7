package chat

import app.chat.state.ChatEvent.ChatReaction
import app.chat.state.Message

/**
 * Equality covers id, message and reactions, so changed reactions give a distinct value.
 */
data class ChatModel(
    val id: String,
    val messageModel: Message,
    val reactions: List<ChatReaction>,
)
