package com.selmenix.squad.detail

import kotlinx.coroutines.flow.FlowCollector
import app.squad.model.UserPublicSquad

internal class PublicSquadBannedCollector(
    private val downstream: FlowCollector<UserPublicSquad>,
    private val model: SquadDetailViewModel,
) : FlowCollector<List<UserPublicSquad>> {
    // Forwards only the entry of the squad shown by the view model
    override suspend fun emit(value: List<UserPublicSquad>) {
        // Only the first matching entry is forwarded; a list lacking the squad emits nothing.
        value.find { it.squad.publicId == model.squadId }?.let {
            downstream.emit(it)
        }
    }
}
