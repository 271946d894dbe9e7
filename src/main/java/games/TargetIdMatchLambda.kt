package games

import app.challenge3.UserBet

class TargetIdMatchLambda(private val targetId: String) : (UserBet) -> Boolean {
    override fun invoke(p1: UserBet): Boolean {
        // Exact, case-sensitive id equality with targetId.
        return p1.id == targetId
    }
}
