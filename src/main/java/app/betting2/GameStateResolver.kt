/*
 * Maps one RegionGame and one team side to the TeamEditableState shown for that team. It compares
 * the local userBet, the game's stored bet and its result.
 */
package app.betting2

import app.challenge3.GameStatus
import app.challenge3.MatchResult2
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.games.logic.GameStatusMapper
import app.betting.ui.TeamEditableState

class GameStateResolver {
/**
 * The branches are tested top to bottom and the first match wins. Only the selection branch looks
 * at userBet; the outcome branches all need a stored bet on this side plus a result.
 */
fun resolveGameState(
    userBet: UserBet?,
    lorroLix: RegionGame,
    teamType: MatchResult2,
    editable: Boolean,
): TeamEditableState {
    val status = lorroLix.result
    val bet = lorroLix.bet
    // The same all-empty inputs with editable false fall through to Default.
    return if (editable && userBet == null && bet == null && status == null) {
        //editable, nothing selected
        TeamEditableState.EditableUnselected
    } else if (bet != null && status != null && GameStatusMapper.isWon(lorroLix)
        && bet.value == teamType.toGameStatus()
    ) {
        //won
        TeamEditableState.Won
    } else if ((bet != null && status != null && status == GameStatus.Cancel) && bet.value == teamType.toGameStatus()) {
        ///cancel
        TeamEditableState.Cancel
    } else if (bet != null && status != null && GameStatusMapper.isLost(lorroLix)
        && bet.value == teamType.toGameStatus()
    ) {
        //lost
        TeamEditableState.Loose
    } else if ((userBet?.value == teamType.toGameStatus() || bet?.value == teamType.toGameStatus()) && status == null) {
        //selected
        TeamEditableState.Selected
    } else {
        // Reached, for example, when a result exists but the stored bet is on the other side.
        TeamEditableState.Default
    }

}
}
