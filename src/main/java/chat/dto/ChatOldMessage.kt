/*
 * Serializable shape of one old-format chat message: the sender id, the text and nested user
 * details.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all three keys are present.
 */
@Serializable
data class ChatOldMessage(
    @SerialName("user_id")
    val user_id: String,

    @SerialName("message")
    val message: String,

    @SerialName("user")
    val user: ChatOldUserMessage
)
