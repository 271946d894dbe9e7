/*
 * End-of-week chat payload holding a list of per-user entries, encoded under the fixed SerialName
 * below.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndOfWeekPayloadDTO")
data class ChatEndOfWeekPayloadDTO(
    val users: List<ChatEndOfWeekUserDTO>,
) : ChatPayload
