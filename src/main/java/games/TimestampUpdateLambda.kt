package games

import app.challenge3.UserBet

class TimestampUpdateLambda(private val timestamp: Long) : (UserBet) -> UserBet {
    /**
     * Returns a copy with stake set to the timestamp.
     */
    override fun invoke(p1: UserBet): UserBet {
        return p1.copy(stake = timestamp)
    }
}
