/*
 * Holds the division-change dialog state and starts claims. Both the initial state and every later
 * state come from converter.toDialogState for the fixed leagueDomain. Later states combine
 * userManager.sessionJob with showState, which is passed as buttonIsLoading. onClaimClick runs
 * ClaimRewardsFlow, which toggles showState and sends effects back through this view model.
 */
package app.competition.ui

import android.content.Context
import app.lifecycle.BaseViewModel
import league.sync.LeagueSync
import app.steps.RewardEventCoordinator
import account.sync.UserSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import league.model.LeagueDetailsDivisions

class RewardsViewModel(
    val appContext: Context,
    val leagueDomain: LeagueDetailsDivisions,
    val converter: ChangeLeagueDivisionMapper,
    val userManager: UserSync,
    val leagueManager: LeagueSync,
    val startingStepsScheduler: RewardEventCoordinator,
) : BaseViewModel<ChangeLeagueDivisionDialogState, RewardsAction>(
    converter.toDialogState(
        leagueDomain = leagueDomain,
        user = userManager.getUser(),
        buttonIsLoading = false,
    ),
) {

    val showState = MutableStateFlow(false)

    override fun createUiStateFlow(): Flow<ChangeLeagueDivisionDialogState> {
        return combine(
            userManager.sessionJob,
            showState,
        ) { user, redeemed ->
            converter.toDialogState(
                leagueDomain = leagueDomain,
                user = user,
                buttonIsLoading = redeemed,
            )
        }
    }

    fun onClaimClick() {
        // Launching in viewModelScope cancels the claim, including its 500 ms wait, when the view
        // model is cleared.
        viewModelScope.launch { ClaimRewardsFlow(this@RewardsViewModel)() }
    }

    interface Factory {
        fun create(league: LeagueDetailsDivisions): RewardsViewModel
    }
}
