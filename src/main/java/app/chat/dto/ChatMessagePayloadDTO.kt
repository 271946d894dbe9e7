package app.chat.dto

import chat.dto.ChatPayload
import kotlinx.serialization.Serializable

/**
 * Holds the message text with its author, and implements ChatPayload for ChatDTO payloads.
 */
@Serializable
data class ChatMessagePayloadDTO(
    /** Message of the user in the chat. **/
    val message: String,

    /** User who wrote the message. **/
    val user: ChatUserDTO,
) : ChatPayload
