/*
 * One user's place in a day's ranking, giving both the current rank and the previous one.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndOfDayRanking")
data class ChatEndOfDayRanking(
    val user: ChatLightUserDTO,
    val rank: Int,
    val lastRank: Int,
)
