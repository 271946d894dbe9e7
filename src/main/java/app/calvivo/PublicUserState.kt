package app.calvivo

import app.games.BetGameModel
import games.ui.state.ShowMoreSheetUiState

/**
 * The friend-bets screen of one public user: today's bet section, the previous-day games listed
 * under the yesterday label, and the show-more sheet while it is open.
 */
data class PublicUserState(
    val betState: BetState = BetState.Empty,
    val hasBets: Boolean = false,
    val todayBets: List<BetGameModel> = emptyList(),
    val showMoreSheet: ShowMoreSheetUiState? = null,
)
