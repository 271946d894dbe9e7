/*
 * Game with its two teams and home and away odds; drawOdd and details may be null.
 */
package app.chat

import chat.dto.LocalizedName

data class ChatGamePlacedModel(
    val homeTeam: ChatTeamModel,
    val awayTeam: ChatTeamModel,
    val homeOdd: Double,
    val awayOdd: Double,
    val drawOdd: Double?,
    val details: LocalizedName?,
)
