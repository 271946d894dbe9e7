/*
 * Four bet states: betting with a stake and bonuses, a summary that may offer editing, a
 * cancellation, or Empty; every non-empty state carries an overview.
 */
package app.betting.ui

sealed class BetState {
    data class Betting(val potential: GamePotentialUi, val overview: GameOverviewDialogUi, val stake: Long, val bonuses: GameBonusesUi) : BetState()
    data class BetSummary(val summary: GamePotentialUi, val overview: GameOverviewDialogUi, val showEdit: Boolean) : BetState()
    data class Cancelled(val summary: GamePotentialUi, val overview: GameOverviewDialogUi) : BetState()
    data object Empty : BetState()
}
