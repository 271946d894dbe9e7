package app.games.logic

import app.challenge3.GameStatus
import app.inputs.BetType

object ResultMapper {
    @JvmStatic
    fun toMatchOutcome(result: GameStatus): BetType {
        return when (result) {
            GameStatus.Home -> BetType.home
            GameStatus.Away -> BetType.away
            GameStatus.Draw -> BetType.draw
            // Cancel has no bet side, so it maps to BetType.UNKNOWN__.
            GameStatus.Cancel -> BetType.UNKNOWN__
        }
    }
}
