/*
 * Reducer that copies the state with the given LimitedOfferUi as limitedOffer and isLoading false,
 * keeping every other field.
 */
package com.selmenix.libraries.friends.ui.referring

import app.referral.rewards.LimitedOfferUi
import app.referral.rewards.ReferringUiState

class ReferringStateReloader(
    private val repository: LimitedOfferUi
) : (ReferringUiState) -> ReferringUiState {
    override fun invoke(state: ReferringUiState): ReferringUiState {
        return state.copy(
            limitedOffer = repository,
            isLoading = false
        )
    }
}
