/*
 * Picks the win or lose badge for a bet on a game.
 */
package app.feed.ui4

import app.challenge3.BadgeKind
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.games.logic.GameStatusMapper
import app.ui.spanned.orZero

class LorroLixResultConverter {

    fun toLorroLixResult(lorroLix: RegionGame): BadgeKind {
        // A game that is neither live nor has a result gets no badge.
        if (!lorroLix.isLive && lorroLix.result == null) {
            return BadgeKind.NONE
        }
        return lorroLix.bet?.let {
            // The result is LOSE only when GameStatusMapper reports no win and the score
            // contradicts the pick, with missing scores counted as 0. A Home pick at 1–1 gives
            // LOSE. Any other bet value gives WIN, and no bet gives NONE.
            if (!GameStatusMapper.isWon(lorroLix) && when (it.value) {
                    GameStatus.Home -> lorroLix.homeScore.orZero() <= lorroLix.awayScore.orZero()
                    GameStatus.Away -> lorroLix.homeScore.orZero() >= lorroLix.awayScore.orZero()
                    GameStatus.Draw -> lorroLix.homeScore.orZero() != lorroLix.awayScore.orZero()
                    else -> false
                }
            ) {
                BadgeKind.LOSE
            } else {
                BadgeKind.WIN
            }
        } ?: BadgeKind.NONE
    }
}
