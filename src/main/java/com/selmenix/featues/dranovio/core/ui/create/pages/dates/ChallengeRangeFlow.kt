/*
 * Maps a flow of DranoVioCreation values to a flow of CreateChallengeDateRange values. It collects
 * upstream through ChallengeRangeCollector, so each creation yields one range.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import challenge.creation.CreateChallengeDateRange
import challenge.creation.DranoVioCreation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeRangeFlow internal constructor(
    private val creationFlow: Flow<DranoVioCreation>,
) : Flow<CreateChallengeDateRange> {

    override suspend fun collect(
        collector: FlowCollector<CreateChallengeDateRange>
    ) {
        creationFlow.collect(ChallengeRangeCollector(collector))
    }
}
