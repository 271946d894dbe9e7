/*
 * Finished match shown in chat: both teams, optional localized details, each side's score and the
 * outcome.
 */
package app.chat

import app.challenge3.MatchResult2
import chat.dto.LocalizedName

data class ChatGameResultModel(
    val homeTeam: ChatTeamModel,
    val awayTeam: ChatTeamModel,
    val details: LocalizedName?,
    val homeScore: Int,
    val awayScore: Int,
    val result: MatchResult2
)
