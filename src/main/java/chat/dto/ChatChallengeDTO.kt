/*
 * Carries a chat challenge's integer id, serialized under a fixed qualified serial name.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatChallengeDTO")
data class ChatChallengeDTO(
    val id: Int
)
