/*
 * Converts each AllSquadModel to a squad list and emits only the squad matching the view model's
 * squadId. If none matches, that emission is dropped.
 */
package com.selmenix.squad.detail

import kotlinx.coroutines.flow.FlowCollector
import squad3.SquadModel
import app.squads.AllSquadModel
import app.squads.toSquadList

internal class SquadFlowFilterCollector(
    private val downstream: FlowCollector<SquadModel>,
    private val model: SquadDetailViewModel,
) : FlowCollector<AllSquadModel> {
    override suspend fun emit(value: AllSquadModel) {
        value.toSquadList().find { it.publicId == model.squadId }?.let {
            downstream.emit(it)
        }
    }
}
