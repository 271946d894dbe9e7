/*
 * End-of-day chat payload pairing user rankings with a list of leaders.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string is written as this type's name, so changing it stops older encoded
 * payloads from decoding.
 */
@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndOfDayPayloadDTO")
data class ChatEndOfDayPayloadDTO(
    val rankings: List<ChatEndOfDayRanking>,
    val leaders: List<ChatLightUserDTO>,
) : ChatPayload
