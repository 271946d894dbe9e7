package games

import app.challenge3.UserBet

class TimestampUpdateLambda(private val stake: Long) : (UserBet) -> UserBet {
    /**
     * Returns a copy with stake set to the given stake.
     */
    override fun invoke(bet: UserBet): UserBet {
        return bet.copy(stake = stake)
    }
}
