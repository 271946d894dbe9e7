/*
 * A predicate that matches user bets whose id equals the given game id.
 */
package games

import app.challenge3.UserBet

class GameIdFilter(private val gameId: String): (UserBet) -> Boolean {
    override fun invoke(bet: UserBet): Boolean {
        return bet.id == gameId
    }
}
