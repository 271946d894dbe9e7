/*
 * Serializable chat game with home and away teams and their odds; drawOdd and details may be
 * absent and then default to null.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatBigOddGameDTO")
data class ChatBigOddGameDTO(
    val homeTeam: ChatTeamDTO,
    val awayTeam: ChatTeamDTO,
    val homeOdd: Float,
    val awayOdd: Float,
    val drawOdd: Float? = null,
    val details: LocalizedName? = null,
)
