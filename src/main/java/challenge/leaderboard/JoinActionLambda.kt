/*
 * Coroutine body that starts joining the leaderboard whose id the view model holds. A zero price
 * resets the UI state and launches the join on a background dispatcher. Any other price is checked
 * against the user's coins or diamonds, and if affordable a confirmation popup is put in the UI
 * state instead of joining.
 */
package challenge.leaderboard

import androidx.lifecycle.viewModelScope
import app.log.AppLog
import app.ui.spanned.orZero
import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rz.ChallengeCheck
import app.friends.model.RewardType
import app.dialog4.DialogStateStrings
import kotlinx.coroutines.Dispatchers

internal class JoinActionLambda(val viewModel: LeaderboardDetailViewModel) : suspend(CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Nothing happens when the leaderboard is unknown or has no price.
        viewModel.leaderboardsManager.findLeaderboard(viewModel.leaderboardId)?.let { challenge ->
            challenge.price?.let { price ->
                // Free challenges are joined right away, paid ones show a confirmation first
                if (price.value == 0) {
                    viewModel.updateUiState {
                        ResetUiState(this).reset()
                    }
                    viewModel.viewModelScope.launch(Dispatchers.Default, block = JoinLeaderboard(viewModel))
                } else {
                    val canJoin = when (price.type) {
                        // Affordable when the price is at most the bankroll, so a price of 50 with
                        // a bankroll of 50 passes.
                        RewardType.COIN -> price.value <= viewModel.userManager.getUser().bankroll
                        RewardType.DIAMOND -> {
                            ChallengeCheck.canAfford(viewModel.userManager.getUser().diamonds, price.value)
                        }
                    }
                    if (canJoin) {
                        // The message price is read again from the leaderboard list and falls back
                        // to 0 if no id matches.
                        viewModel.updateUiState {
                            copy(
                                confirmPopup = DialogStateStrings(
                                    title = viewModel.context.getString(R.string.leaderboard_join_warning_title), message = viewModel.context.getString(R.string.leaderboard_join_warning_message, viewModel.leaderboardsManager.getLeaderboards().firstOrNull { it.id == viewModel.leaderboardId }?.price?.value.orZero()),
                                ),
                            )
                        }
                    } else {
                        // When the user cannot afford it, this only logs and leaves the UI state
                        // unchanged.
                        AppLog.forest.log("This should not happen because the button must be deactivated")
                    }
                }
            }
        }
    }
}
