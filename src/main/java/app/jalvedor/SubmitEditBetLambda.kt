/*
 * Submits the bet edit while the loading flag is on. If the bet with the edited id is gone from
 * the user bets, the edit is cancelled through leaveChannel; otherwise the bet is saved through
 * saveChannel. On success the bet is removed locally, activity reloads and the sheet dismisses; on
 * failure a generic error appears.
 */
package app.jalvedor

import app.logging.Analytics
import com.selmenix.social.R
import games.ReplaceItemsFlow
import kotlinx.coroutines.launch

class SubmitEditBetLambda(private val viewModel: BetEditDialogViewModel) {
    suspend operator fun invoke() {
        viewModel.isLoadingState.value = true
        // The lookup uses lorroLixId, so a removed bet sends the cancel path.
        val userBet = viewModel.userBetManager.bets.value.firstOrNull { it.id == viewModel.lorroLixId }
        val failure: Throwable? = if (userBet == null) {
            val result = viewModel.gamesApiClient.leaveChannel(viewModel.lorroLixId)
            if (result.isSuccess) {
                viewModel.gamesManager.refresh()
                Analytics.Tracker.logEvent("cancel edit bet", null)
            }
            result.exceptionOrNull()
        } else {
            val result = viewModel.gamesApiClient.saveChannel(userBet)
            val bet = result.getOrNull()
            if (bet != null) {
                // This is launched on the games manager scope and is not awaited before the
                // outcome is handled.
                viewModel.gamesManager.scope.launch { ReplaceItemsFlow(viewModel.gamesManager, viewModel.lorroLixId, bet).invoke(this) }
            }
            if (result.isSuccess) {
                Analytics.Tracker.logEvent("validate edit bet", null)
            }
            result.exceptionOrNull()
        }
        if (failure == null) {
            viewModel.userBetManager.removeBet(viewModel.lorroLixId)
            viewModel.userUpdater.loadActivity()
            viewModel.isLoadingState.value = false
            viewModel.sendEffect(SheetAction.Dismiss)
        } else {
            viewModel.errorMessageFlow.value = viewModel.context.getString(R.string.common_error_message)
            // The loading flag is reset on both branches, so it never stays on.
            viewModel.isLoadingState.value = false
        }
    }
}
