package app.highlight.model

import app.boost.Boost

/**
 * stake is a Long, odd a Double, and bonusesUsed may be empty.
 */
data class HighlightUserBet(
    val type: BetType,
    val stake: Long,
    val odd: Double,
    val bonusesUsed: List<Boost>
)
