/*
 * Builds a public user's profile stats once, during construction, and opens a bottom sheet listing
 * their leaderboards on request. Leaderboard names are mapped through the archive mapper and
 * passed with trophies, general stats and per-category stats to a state factory. The factory's
 * result is then copied into the view model's UI state. Because the assisted factory fixes the
 * user at creation, nothing here rebuilds that state after init.
 */
package app.profile.leaderboard

import androidx.lifecycle.viewModelScope
import app.competition.models.toStatsModel
import app.competition.models.toUserAssetsModel
import app.games.FullLeaderboardListState
import app.games.ProfileUiStateFactory
import app.graphql2.MembershipData
import app.leaderboard4.LeaderboardArchiveMapper
import squad.extractMemberNames
import app.modal.BottomSheetController
import app.profile.stats.GeneralStatsUiState
import app.profile.stats.LeaderboardsSheetContent
import app.profile.stats.ProfileStatsUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LeaderboardViewModel @AssistedInject constructor(
    @Assisted
    val publicUserInfo: MembershipData,
    getProfileStatsUiState: ProfileUiStateFactory,
    val getFullLeaderboardListState: FullLeaderboardListState,
    val modalBottomSheetController: BottomSheetController,
    val getLeaderboardArchiveMapper: LeaderboardArchiveMapper,
) : ViewModelBase<ProfileStatsUiState, Unit>(initialUIState = ProfileStatsUiState()) {

    /**
     * Lets callers supply the user at creation while Hilt provides the remaining constructor
     * dependencies.
     */
    @AssistedFactory
    interface LeaderboardViewModelFactory {
        fun createViewModel(publicUserInfo: MembershipData): LeaderboardViewModel
    }

    init {
        // mapNotNull drops any name for which the mapper returns null, so an unmapped leaderboard
        // shortens the list instead of failing.
        val leaderboards = publicUserInfo.extractMemberNames().mapNotNull {
            getLeaderboardArchiveMapper.mapArchive(it)
        }
        val trophies = publicUserInfo.assets.map {
            it.userAsset.toUserAssetsModel()
        }
        val generalStats = GeneralStatsUiState(
            level = publicUserInfo.level,
            gamesPlayedCount = publicUserInfo.betsCount,
            successRate = publicUserInfo.winRate,
        )
        val stats = publicUserInfo.stats.map {
            it.userStats.toStatsModel()
        }
        val populatedFullStatsState = getProfileStatsUiState.buildState(
            leaderboards = leaderboards,
            trophies = trophies,
            generalStats = generalStats,
            stats = stats,
        )
        // These arguments are positional, so their order must match the ProfileStatsUiState
        // constructor's parameter order.
        updateUiState {
            ProfileStatsUiState(
                populatedFullStatsState.leaderboards,
                populatedFullStatsState.showLeaderboardsEmptyPlaceholder,
                populatedFullStatsState.trophies,
                populatedFullStatsState.stats,
                populatedFullStatsState.gamesStats,
                showShareStats,
                showBrireFen
            )
        }
    }

    fun onClickViewMore() {
        // Recomputes the mapped list from publicUserInfo rather than reading it from the UI state,
        // then expands it into the full list shown in the sheet.
        val leaderboards = publicUserInfo.extractMemberNames().mapNotNull {
            getLeaderboardArchiveMapper.mapArchive(it)
        }
        val leaderboardList =
            getFullLeaderboardListState.buildLeaderboardList(leaderboards)
        // showContent runs in a coroutine on the default dispatcher, so the sheet is requested
        // asynchronously after this method returns.
        viewModelScope.launch(Dispatchers.Default) {
            modalBottomSheetController.showContent(
                LeaderboardsSheetContent(
                    leaderboards = leaderboardList
                )
            )
        }
    }
}
