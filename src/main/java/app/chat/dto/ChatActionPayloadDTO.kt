/*
 * Serializable wrapper carrying only the ChatLightUserDTO an action concerns.
 */
package app.chat.dto

import chat.dto.ChatLightUserDTO
import kotlinx.serialization.Serializable

@Serializable
data class ChatActionPayloadDTO(
    val user: ChatLightUserDTO,
)
