/*
 * Exposes the start values of a date-range flow as their own flow. It wraps each collector in
 * ChallengeStartDateCollector, so nothing runs until collect is called.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import challenge.creation.CreateChallengeDateRange
import h90.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeStartDateFlow internal constructor(
    private val flow: Flow<CreateChallengeDateRange>,
) : Flow<h_2> {
    override suspend fun collect(collector: FlowCollector<h_2>) {
        val startCollector = ChallengeStartDateCollector(collector)
        flow.collect(startCollector)
    }
}
