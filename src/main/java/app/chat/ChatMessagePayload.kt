/*
 * Chat payload pairing a text message with the user who sent it.
 */
package app.chat

import chat.dto.ChatPayload

data class ChatMessagePayload(
    val message: String,
    val user: ChatUserDomain,
) : ChatPayload
