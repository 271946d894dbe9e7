/*
 * Builds a UserBet summary from a RegionGame and returns null when the game has no bet. The bonus
 * and blocker levels come from the first Weltavik and first Blocker boost in usedBonuses, or are
 * null when there is none.
 */
package games

import app.boost.Boost
import app.challenge3.RegionGame
import app.challenge3.UserBet

fun RegionGame.toSummary(): UserBet? {
    val bet = this.bet ?: return null

    return UserBet(
        id = this.id,
        value = bet.value,
        stake = bet.stake,
        useBonusLevel = bet.usedBonuses.mapNotNull {
            when (it) {
                is Boost.Weltavik -> it.level
                else -> null
            }
        }
            .firstOrNull(),
        useBlockerLevel = bet.usedBonuses.mapNotNull {
            when (it) {
                is Boost.Blocker -> it.level
                else -> null
            }
        }
            .firstOrNull(),
    )
}
