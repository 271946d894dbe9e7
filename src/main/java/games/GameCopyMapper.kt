package games

import app.challenge3.GameStatus
import app.challenge3.UserBet

/**
 * Returns a new bet via copy, with betValue set to the given outcome.
 */
class GameCopyMapper(private val outcome: GameStatus) : (UserBet) -> UserBet {
    override fun invoke(bet: UserBet): UserBet {
        return bet.copy(value = outcome)
    }
}
