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
            // Cancel and an unknown result have no bet side, so they map to BetType.UNKNOWN__.
            GameStatus.Cancel, GameStatus.`$UNKNOWN` -> BetType.UNKNOWN__
        }
    }
}
