/*
 * Serializable chat payload that pairs a game with a ChatUserPlaceBet entry and can be used
 * wherever a ChatPayload is expected.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatBigOddPayloadDTO")
data class ChatBigOddPayloadDTO(
    val game: ChatBigOddGameDTO,
    val user: ChatUserPlaceBet,
) : ChatPayload
