/*
 * Routes a UI event for the bet edit dialog: it dismisses the boost sheet through an effect, or
 * turns a league cap event into an error banner state.
 */
package app.jalvedor

import app.game.UiEvent
import app.game.UiEvent.GameEvent.LeagueCap as BetAmountEvent
import app.game.UiEvent.GameEvent.NotEnoughCoins as BetNotEnoughEvent
import app.games.banner.GamesInfoBannerUiState
import com.selmenix.squad.R

class HandleBetEventLambda(private val viewModel: BetEditDialogViewModel, private val event: UiEvent) {
    suspend operator fun invoke() {
        if (event == UiEvent.DismissBoostBottomSheet) {
            viewModel.sendEffect(SheetAction.DismissBoostSheet)
        } else if (event is BetAmountEvent) {
            // Cap events raised outside edit mode are ignored.
            if (!event.isInEditMode) return
            // For example, league name "Gold" and cap 500 format as "Gold League" and 500L.
            val string = viewModel.context.resources.getString(R.string.games_bet_flow_bet_max_stake_league, "${event.leagueName} League", event.leagueCapCoins * 1L)
            viewModel.showErrorStakeToastFlow.value = GamesInfoBannerUiState(string, true, null)
        } else if (event is BetNotEnoughEvent) {
            if (!event.isInEditMode) return
        }
    }
}
