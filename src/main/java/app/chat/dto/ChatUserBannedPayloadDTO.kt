/*
 * Serializable payload that identifies a banned chat user by name and publicId.
 */
package app.chat.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatUserBannedPayloadDTO(
    val name: String,
    val publicId: String,
)
