package chat.dto

import kotlinx.serialization.Serializable

/**
 * The JSON key is the property name, users, and it is required.
 */
@Serializable
data class ChatPerfectDayPayloadDTO(
    /**
     * People who reached Perfect Day
     *
     * @see ChatLightUserDTO
     */
    val users: List<ChatLightUserDTO>
) : ChatPayload
