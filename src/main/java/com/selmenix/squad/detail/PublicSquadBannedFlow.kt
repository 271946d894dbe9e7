/*
 * Turns a flow of public-squad lists into a flow of the one entry matching the view model's
 * squadId, with PublicSquadBannedCollector doing the filtering.
 */
package com.selmenix.squad.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.squad.model.UserPublicSquad

internal class PublicSquadBannedFlow(
    private val upstream: Flow<List<UserPublicSquad>>,
    private val model: SquadDetailViewModel,
) : Flow<UserPublicSquad> {
    override suspend fun collect(collector: FlowCollector<UserPublicSquad>) {
        upstream.collect(PublicSquadBannedCollector(collector, model))
    }
}
