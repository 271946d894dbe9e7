/*
 * Chat payload pairing a challenge with a user, both nested serializable DTOs, under a fixed
 * serial name.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatChallengeJoinedPayload")
data class ChatChallengeJoinedPayload(
    val challenge: ChatChallengeDTO,
    val user: ChatChallengeUserDTO
) : ChatPayload
