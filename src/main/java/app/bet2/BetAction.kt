/*
 * Two bottom-sheet bet events, confirm and cancel, each carrying game counts that default to zero.
 */
package app.bet2

import app.modal.BottomSheetEvent

sealed class BetAction : BottomSheetEvent {
    data class ConfirmBet(val nbGamesPlayed: Int = 0, val nbGamesToPlay: Int = 0) : BetAction()

    data class Cancel(val nbGamesPlayed: Int = 0, val nbGamesToPlay: Int = 0) : BetAction()
}
