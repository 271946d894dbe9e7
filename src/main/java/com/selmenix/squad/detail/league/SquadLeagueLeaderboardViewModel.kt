/*
 * Loads the squad's members page by page, ordered by league points, and turns each successful load
 * into ranked leaderboard rows in the UI state. The public flag is looked up once and reused by
 * every page query. Only Success states reach the UI, so loading and error states leave the
 * current state, including the initial placeholders, untouched.
 */
package com.selmenix.squad.detail.league

import androidx.lifecycle.viewModelScope
import app.squad2.SquadRepository
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ui.launchCollection
import app.inputs.PageOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import app.model.PlayerInfo
import app.media.LoadState
import app.media.PageLoader
import app.media.PageLoader2
import app.competition.ranking.CompetitionLeagueRankingUserState
import app.squads.SquadsRepository

class SquadLeagueLeaderboardViewModel @AssistedInject constructor(
    @Assisted private val squadId: String,
    private val squadApiClient: SquadRepository,
    private val squadManager: SquadsRepository,
) : ViewModelBase<SquadLeagueLeaderboardUiState, Unit>(SquadLeagueLeaderboardUiState()) {

    /**
     * Lets callers pass squadId at creation while Hilt injects both repositories.
     */
    @AssistedFactory
    interface Factory {
        fun create(squadId: String): SquadLeagueLeaderboardViewModel
    }

    /**
     * Evaluated once at construction, and a squad missing from the user's squads counts as not
     * public.
     */
    private val isPublicSquad =
        squadManager.getUserSquads().find { it.publicId == squadId }?.isPublic ?: false

    /**
     * Each page requests 50 members sorted by league points descending, and a failed result or
     * null list becomes an empty page.
     */
    private val paginatedDataProvider = PageLoader(
        query = {
            squadApiClient.getSquadMembers(
                squadId,
                it,
                50,
                PageOrder.leaguePointsDesc,
                isPublicSquad
            )
                .getOrElse { emptyList() }
                .orEmpty()
        }, coroutineScope = viewModelScope, 1000
    )

    /**
     * Exposed as PageLoader2, and the init block casts it back to PageLoader of PlayerInfo to
     * observe its state.
     */
    val paginatedDataDelegate: PageLoader2 = paginatedDataProvider

    init {
        (paginatedDataDelegate as PageLoader<PlayerInfo>).state
            .mapNotNull { it as? LoadState.Success }
            .onEach { success ->
                val data = success.data
                val displayEmptyView = data.isEmpty()

                /**
                 * Transformamos los datos de la lista de personas para ser usados en esta UI, agrupandolos por puntos
                 * para definir una misma posición a personas con la misma puntuación.
                 * Definimos los 3 primero ranking como distinguidos, para poder dar formato a esa lista
                 */
                val transformedData = data
                    .groupBy { it.points }
                    .toList()
                    .sortedByDescending { it.first }
                    .mapIndexed { index, group ->
                        group.second.map {
                            // Ranks are dense: points 30, 30, 20, 10 give ranks 1, 1, 2, 3. All
                            // four rows are top 3 because isTop3 counts point groups, not users.
                            CompetitionLeagueRankingUserState(
                                isLoading = false,
                                publicId = it.publicId,
                                name = it.name,
                                avatar = it.avatar,
                                rank = index + 1,
                                points = group.first,
                                isTop3 = index < 3,
                                divisionIcon = it.divisionIcon
                            )
                        }
                    }.flatten()

                // Replaces the whole ranking list, including the loading placeholders, with the
                // computed rows.
                updateUiState { copy(ranking = transformedData, displayEmptyView = displayEmptyView) }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

}
