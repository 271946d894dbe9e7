/*
 * A predicate that matches a bet only when its id equals the game id and its value equals the
 * given outcome.
 */
package games

import app.challenge3.GameStatus
import app.challenge3.UserBet

class GameIdLeagueFilter(private val gameId: String, private val outcome: GameStatus) :
    (UserBet) -> Boolean {
    override fun invoke(bet: UserBet): Boolean {
        return if (bet.id == gameId) {
            bet.value == outcome
        } else {
            false
        }
    }
}
