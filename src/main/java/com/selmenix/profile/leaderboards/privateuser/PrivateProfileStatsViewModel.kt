/*
 * Builds the private profile stats screen state from the user session, a one-time stats request
 * and the recap experiment flag. It merges the factory's built state into the current UI state.
 * Each new session or flag value rebuilds and publishes the state on the default dispatcher.
 */
package com.selmenix.profile.leaderboards.privateuser

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.deeplink2.EventDeeplinkProvider
import app.game.ExperimentManager
import app.games.FullLeaderboardListState
import app.games.ProfileUiStateFactory
import app.modal.BottomSheetController
import app.profile.stats.GeneralStatsUiState
import app.profile.stats.ProfileStatsUiState
import app.ui4.launchCollection
import app.user.UserStatsApiClient
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers

class PrivateProfileStatsViewModel(
    internal val userManager: UserSync,
    getProfileStatsUiState: ProfileUiStateFactory,
    internal val localDeeplinkProvider: EventDeeplinkProvider,
    internal val getFullLeaderboardListState: FullLeaderboardListState,
    val modalBottomSheetController: BottomSheetController,
    private val userStatsApiClient: UserStatsApiClient,
    experimentManager: ExperimentManager
) : ViewModelBase<ProfileStatsUiState, Unit>(ProfileStatsUiState()) {

    init {
        // combine waits until all three flows have emitted once, so the cards stay hidden until
        // the session, the stats request and the flag each have a value. After that, a new session
        // or flag value reuses the last stats list without a new request.
        combine(
            userManager.sessionJob,
            // A failed request yields no stats
            flow { emit(userStatsApiClient.getStats().getOrNull() ?: emptyList()) },
            experimentManager.observe(ExperimentManager.ExperimentFlag.RECAP_2023)
        ) { user, stats, showShareButton ->
            val generalStats = GeneralStatsUiState(
                level = user.level,
                gamesPlayedCount = user.betsCount,
                successRate = user.winRate
            )
            getProfileStatsUiState.buildState(
                leaderboards = user.leaderboardRankingsArchives,
                trophies = user.assets,
                generalStats = generalStats,
                stats = stats
            ).let { state ->
                updateUiState {
                    // copy replaces only the built fields plus showCards and showShareStats, so
                    // every other field of the current state is kept.
                    copy(
                        leaderboards = state.leaderboards,
                        showLeaderboardsEmptyPlaceholder = state.showLeaderboardsEmptyPlaceholder,
                        trophies = state.trophies,
                        stats = state.stats,
                        gamesStats = state.gamesStats,
                        showCards = true,
                        showShareStats = showShareButton
                    )
                }
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }
}
