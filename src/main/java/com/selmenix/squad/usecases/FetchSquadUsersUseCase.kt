/*
 * Does the same paged search as the league variant but keyed by a squad id, with isSquadPublic
 * picking searchPublicSquads or searchSquads.
 */
package com.selmenix.squad.usecases

import app.inputs.PageOrder
import app.squad2.SquadRepository
import app.squad.SquadWithUserListModel

class FetchSquadUsersUseCase(
    private val squadApiClient: SquadRepository,
) {
    suspend operator fun invoke(
        squadId: String,
        after: Int,
        first: Int,
        pageOrder: PageOrder,
        isSquadPublic: Boolean
    ): SquadWithUserListModel {
        // squadId is the search key for both calls; a null result gives an empty list model
        // carrying squadId.
        return (if (isSquadPublic) squadApiClient.searchPublicSquads(squadId, after, first, pageOrder)
        else squadApiClient.searchSquads(squadId, after, first, pageOrder))
            ?: SquadWithUserListModel(null, squadId, emptyList())
    }
}
