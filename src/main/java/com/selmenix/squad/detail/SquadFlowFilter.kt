/*
 * Narrows a flow of all squads to the squad matching the view model's squadId by wrapping each
 * downstream collector in SquadFlowFilterCollector.
 */
package com.selmenix.squad.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import squad3.SquadModel
import app.squads.AllSquadModel

internal class SquadFlowFilter(
    private val upstream: Flow<AllSquadModel>,
    private val model: SquadDetailViewModel,
) : Flow<SquadModel> {
    override suspend fun collect(collector: FlowCollector<SquadModel>) {
        upstream.collect(SquadFlowFilterCollector(collector, model))
    }
}
