/*
 * Predicate matching a UserBet whose id equals targetId.
 */
package games

import app.challenge3.UserBet

class TargetIdMatchLambda(private val targetId: String) : (UserBet) -> Boolean {
    override fun invoke(bet: UserBet): Boolean {
        return bet.id == targetId
    }
}
