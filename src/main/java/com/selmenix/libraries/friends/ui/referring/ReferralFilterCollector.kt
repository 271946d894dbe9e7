/*
 * Forwards the offer of each successful referral result downstream; a failed result or a null
 * offer emits nothing.
 */
package com.selmenix.libraries.friends.ui.referring

import kotlinx.coroutines.flow.FlowCollector
import app.competition.models.ReferringOffer
import app.referral.Referring

class ReferralFilterCollector(
    private val collector: FlowCollector<ReferringOffer>
) : FlowCollector<Result<Referring>> {
    override suspend fun emit(value: Result<Referring>) {
        value.getOrNull()?.offer?.let {
            collector.emit(it)
        }
    }
}
