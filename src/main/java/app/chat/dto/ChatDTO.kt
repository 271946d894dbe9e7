package app.chat.dto

import chat.dto.ChatPayload
import kotlinx.serialization.Serializable

/**
 * The timeToken defaults to 0 when absent, and the payload takes any ChatPayload subtype.
 */
@Serializable
data class ChatDTO(
    /** Message of the user in the chat. **/
    val message: String,
    /** Metadatas of the message. **/
    val payload: ChatMetadatasDTO<out ChatPayload>,

    /** Timetoken when the message was sent. **/
    val timeToken: Long = 0,
)
