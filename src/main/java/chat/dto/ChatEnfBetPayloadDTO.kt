/*
 * Serializable ChatPayload joining one game record with its user entries; SerialName fixes its
 * serialized type name.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEnfBetPayloadDTO")
data class ChatEnfBetPayloadDTO(
    val game: ChatEndOfBetGameDTO,
    val users : List<ChatEndBetUserDTO>
): ChatPayload
