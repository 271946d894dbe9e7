/*
 * Runs the claim flow: it shows the loading state, fetches the referral list, and refreshes
 * rewards only if that fetch succeeds. Either failure sends a snackbar effect with its own text,
 * and loading is then hidden. The nested action classes are reducers that updateUiState applies to
 * the current ReferringUiState.
 */
package com.selmenix.libraries.friends.ui.referring

import app.referral.rewards.ReferringUiState

class ClaimReferralAction(
    private val referringModel: ReferringViewModel
) {

    suspend operator fun invoke() {
        referringModel.updateUiState { ShowLoadingStateAction()(this) }

        referringModel.referringManager.fetchReferralList().let { result ->
            if (result.isSuccess) {
                // The rewards refresh depends on the first fetch succeeding, so a failed fetch
                // shows only the claiming error and never this one.
                referringModel.referringManager.refreshRewards().let { secondRequestResult ->
                    if (secondRequestResult.isFailure) {
                        referringModel.sendUiEffect(
                            effect = ReferringUiEffect.ShowSnackbar(
                                text = "Refresh referring user infos error"
                            )
                        )
                    }
                }
            } else {
                referringModel.sendUiEffect(
                    effect = ReferringUiEffect.ShowSnackbar(
                        text = "Claiming error"
                    )
                )
            }
        }

        // This is reached after success and after either snackbar, so loading is cleared in all
        // three outcomes.
        referringModel.updateUiState { HideLoadingStateAction()(this) }
    }

    class ShowLoadingStateAction: (ReferringUiState) -> ReferringUiState {
        override fun invoke(oldState: ReferringUiState): ReferringUiState {
            return oldState.copy(
                isLoading = true
            )
        }
    }

    class HideLoadingStateAction: (ReferringUiState) -> ReferringUiState {
        override fun invoke(oldState: ReferringUiState): ReferringUiState {
            return oldState.copy(
                isLoading = false
            )
        }
    }

}
