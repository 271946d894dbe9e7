/*
 * A user's bet: its chosen value, stake and optional bonus and blocker levels; betValue just
 * returns value.
 */
package app.challenge3

import app.boost.BonusLevel

data class UserBet(
    val id: String,
    val value: GameStatus,
    val stake: Long,
    val useBonusLevel: BonusLevel?,
    val useBlockerLevel: BonusLevel?,
) {
    val betValue: GameStatus get() = value
}
