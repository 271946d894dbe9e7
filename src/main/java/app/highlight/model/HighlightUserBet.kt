package app.highlight.model

import app.boost.Boost

/**
 * stake is a Long, odd a Double, and bonusesUsed may be empty.
 */
data class HighlightUserBet(
    val type: BetType,
    val stake: Long,
    val odd: Double,
    val bonusesUsed: List<Boost>,
    /** The challenges' bonus on the bet as a fraction (0.15 is 15 %); the games query carries none, so 0. */
    val challengeBonus: Double = 0.0
)
