/*
 * Pushes each limited-offer value into the view model's state through ReferringStateReloader built
 * for that value.
 */
package com.selmenix.libraries.friends.ui.referring

import kotlinx.coroutines.flow.FlowCollector
import app.referral.rewards.LimitedOfferUi

class UiStateCollector(
    private val model: ReferringViewModel
) : FlowCollector<LimitedOfferUi> {
    override suspend fun emit(value: LimitedOfferUi) {
        model.updateUiState { ReferringStateReloader(
            value
        )(this) }
    }
}
