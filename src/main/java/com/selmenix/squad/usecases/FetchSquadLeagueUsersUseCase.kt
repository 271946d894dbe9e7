/*
 * Fetches one page of squad users for a league, picking the public or regular repository search by
 * a flag, and never returns null.
 */
package com.selmenix.squad.usecases

import app.inputs.PageOrder
import app.squad2.SquadRepository
import app.squad.SquadWithUserListModel

internal class FetchSquadLeagueUsersUseCase(
    private val squadApiClient: SquadRepository,
) {
    suspend operator fun invoke(
        leagueName: String,
        after: Int,
        first: Int,
        pageOrder: PageOrder,
        isLeaguePublic: Boolean
    ): SquadWithUserListModel {
        // A null repository result becomes an empty model keyed by leagueName.
        return (if (isLeaguePublic) squadApiClient.searchPublicSquads(leagueName, after, first, pageOrder)
        else squadApiClient.searchSquads(leagueName, after, first, pageOrder))
            ?: SquadWithUserListModel(null, leagueName, emptyList())
    }
}
