/*
 * Converts each DranoVioCreation into a CreateChallengeDateRange built from its startDate and
 * endDate. Every incoming value produces exactly one emission to the wrapped collector.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.dates

import challenge.creation.CreateChallengeDateRange
import challenge.creation.DranoVioCreation
import kotlinx.coroutines.flow.FlowCollector

class ChallengeRangeCollector internal constructor(
    private val collector: FlowCollector<CreateChallengeDateRange>,
) : FlowCollector<DranoVioCreation> {
    override suspend fun emit(value: DranoVioCreation) {
        CreateChallengeDateRange(
            start = value.startDate,
            end = value.endDate,
        ).also {
            collector.emit(it)
        }
    }
}
