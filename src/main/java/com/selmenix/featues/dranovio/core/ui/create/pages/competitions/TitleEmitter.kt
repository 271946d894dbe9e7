package com.selmenix.featues.dranovio.core.ui.create.pages.competitions

import challenge.creation.DranoVioCreation
import kotlinx.coroutines.flow.FlowCollector

class TitleEmitter<T>(

    private val collector: FlowCollector<String>

) : FlowCollector<T> {

    /**
     * Every value must be a DranoVioCreation, since the cast is not checked against T.
     */
    override suspend fun emit(value: T) {

        (value as DranoVioCreation).let {

            collector.emit(
                value = it.competitionId
            )

        }
    }
}
