/*
 * Exposes the repository's reward results as a stream of offers: each collect subscribes to
 * rewardsFlow and filters through ReferralFilterCollector.
 */
package com.selmenix.libraries.friends.ui.referring

import friends2.ReferralRewardFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.competition.models.ReferringOffer

class ReferralFlow(
    private val rewardsFlow: ReferralRewardFlow
) : Flow<ReferringOffer> {
    override suspend fun collect(collector: FlowCollector<ReferringOffer>) {
        rewardsFlow.collect(ReferralFilterCollector(collector))
    }
}
