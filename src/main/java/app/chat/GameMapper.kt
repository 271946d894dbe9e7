/*
 * Maps end-of-bet game data to chat result models and formats odds with two decimals, so 1.5
 * becomes 1.50.
 */
package app.chat

import app.challenge3.MatchResult2
import app.ui.spanned.orZero
import chat.dto.ChatEndOfBetGameDTO

/**
 * A result matching no lowercased enum name falls back to Home.
 */
internal fun ChatEndOfBetGameDTO.toGamePlaced(): ChatGameResultModel =
    ChatGameResultModel(
        homeTeam = homeTeam.toTeamModel(),
        awayTeam = awayTeam.toTeamModel(),
        homeScore = homeScore.orZero(),
        awayScore = awayScore.orZero(),
        details = details,
        result = MatchResult2.entries.firstOrNull { it.name.lowercase() == result } ?: MatchResult2.Home,
    )

internal fun Double.formatOdd(): String = "%.2f".format(this)
