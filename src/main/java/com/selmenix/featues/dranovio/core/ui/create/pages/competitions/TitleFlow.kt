/*
 * Maps a stream of creation states to their competition ids, giving the competitions page a plain
 * String flow to compare against.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.competitions

import challenge.creation.DranoVioCreation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the competition id of each creation state from [upstream].
 */
class TitleFlow(

    private val upstream: Flow<DranoVioCreation>

) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {

        // Each upstream value goes through TitleEmitter, which casts it and forwards only its
        // competitionId.
        upstream.collect(
            collector = TitleEmitter(
                collector = collector
            )
        )

    }
}
