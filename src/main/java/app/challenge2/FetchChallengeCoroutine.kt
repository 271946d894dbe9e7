/*
 * Unlocks the leaderboard whose id is the challenge id, as a non-tie, and on success uses any
 * brand campaign registration in the result to fetch gifts and show a bottom sheet.
 */
package app.challenge2

import androidx.lifecycle.viewModelScope
import app.leaderboard.ui.create
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchChallengeCoroutine(
    private val viewModel: LorroLixViewModel,
    private val challengeId: String
) {
    suspend fun fetchChallenge() {
        viewModel.leaderboardsManager.unlockLeaderboard(
            leaderboardId = challengeId,
            isTie = false
        ).onSuccess { result ->
            result.brandCampaign?.registration?.let { registration ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // This runs on Dispatchers.Default in the view model scope, so the sheet is
                    // shown without waiting for the gift fetch.
                    viewModel.giftApiClient.fetchGifts(registration.key)
                }
                val bottomSheet = create(registration)
                viewModel.bottomSheetController.showContent(bottomSheet)
            }
        }
        // The dialog is hidden on success or failure of the unlock; on success, it is hidden after
        // any sheet is shown.
        viewModel.sendUiEffect(ChallengeAction.HideChallengeDialog)
    }
}
