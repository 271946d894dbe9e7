/*
 * Ban payload whose user holds ChatUserBannedPayloadDTO; it implements ChatPayload for chat
 * metadata.
 */
package app.chat.dto

import chat.dto.ChatPayload
import kotlinx.serialization.Serializable

@Serializable
data class ChatBanMessagePayloadDTO(
    val user: ChatUserBannedPayloadDTO,
) : ChatPayload
