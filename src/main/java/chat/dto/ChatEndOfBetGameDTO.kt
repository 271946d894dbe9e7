/*
 * Serializable result of a finished game: both teams, with score, result text and localized
 * details left null unless supplied.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndOfBetGameDTO")
data class ChatEndOfBetGameDTO(
    val homeTeam: ChatTeamDTO,
    val awayTeam: ChatTeamDTO,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val result: String? = null,
    val details: LocalizedName? = null
)
