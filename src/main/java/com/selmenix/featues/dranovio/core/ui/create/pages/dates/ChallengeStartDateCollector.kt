/*
 * Unwraps a stream of CreateChallengeDateRange values into a stream of their start values,
 * forwarding each start downstream as soon as it arrives.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import challenge.creation.CreateChallengeDateRange
import h90.h_2
import kotlinx.coroutines.flow.FlowCollector

class ChallengeStartDateCollector internal constructor(
    private val collector: FlowCollector<h_2>,
) : FlowCollector<CreateChallengeDateRange> {
    override suspend fun emit(value: CreateChallengeDateRange) {
        val startDate = value.start
        collector.emit(startDate)
    }
}
