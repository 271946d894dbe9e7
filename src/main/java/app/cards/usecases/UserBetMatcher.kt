/*
 * A predicate that accepts user bets whose id equals the given game's id.
 */
package app.cards.usecases

import app.challenge3.RegionGame
import app.challenge3.UserBet

class UserBetMatcher(private val game:RegionGame): (UserBet)->Boolean {
    override fun invoke(userBet: UserBet) :Boolean{
        return game.id == userBet.id
    }
}
