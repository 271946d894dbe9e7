/*
 * Builds the ranking screen state for one league. A paged loader fetches user rankings 50 at a
 * time, using the count already loaded as the offset. Each successful cumulative list is joined
 * with the signed-in user's session data. That produces the ranked rows and a banner about that
 * user, and the result replaces the UI state. Until the first success arrives, ten placeholder
 * rows are shown.
 */
package app.competition.ranking

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.league.ui3.BannerConverter
import league.cache.LeagueDataSource
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import app.league.LeagueBannerUserInfoState
import app.league.rankChangeOf
import league.model.UserLeagueRanking
import app.media.LoadState
import app.media.PagedLoader
import ui.launchCollection
import userinfo.leaguePoints
import userinfo.personalRanking

class CompetitionLeagueRankingViewModel @AssistedInject constructor(
    @Assisted private val leagueId: String,
    private val leagueApiClient: LeagueDataSource,
    userManager: UserSync,
    private val bannerConverter: BannerConverter,
) : ViewModelBase<CompetitionLeagueRankingState, Unit>(
    // Placeholder rows shown until the first page arrives
    CompetitionLeagueRankingState(
        ranking = List(10) {
            /**
             * Placeholders take ranks 1 to 10, and the first three use the full avatar, as loaded
             * rows do.
             */
            CompetitionLeagueRankingUserState(
                rank = it + 1,
                fullAvatar = it < 3
            )
        }
    )
) {
    // The offset equals the rows loaded so far. With 100 rows loaded, the next call asks for rows
    // from offset 100, limit 50. A failed fetch gives the same result as an empty page.
    val rankingPager = PagedLoader(
        query = { _, loaded: List<UserLeagueRanking> ->
            leagueApiClient.fetchLeagueUserRankings(leagueId, loaded.size, 50)
                .getOrNull() ?: emptyList()
        },
        coroutineScope = viewModelScope,
        budget = null
    )

    init {
        // Loading and error states are dropped, so the screen keeps the last successful list or
        // the placeholders. The combine rebuilds every row whenever either the pager or the
        // session emits. fullAvatar follows list position (index below 3), not the rank value.
        launchCollection(
            flow = rankingPager.stateFlow
                .filterIsInstance<LoadState.Success<List<UserLeagueRanking>>>()
                .combine(userManager.sessionJob) { successCompetitionState, userInfo ->
                    val ranking = successCompetitionState.data.mapIndexed { index, userLeagueRanking ->
                        CompetitionLeagueRankingUserState(
                            isLoading = false,
                            publicId = userLeagueRanking.publicId,
                            name = userLeagueRanking.name,
                            avatar = userLeagueRanking.avatar,
                            rank = userLeagueRanking.rank,
                            points = userLeagueRanking.leaguePoints,
                            fullAvatar = index < 3,
                            divisionIcon = userLeagueRanking.divisionLogo,
                            lastRank = rankChangeOf(userLeagueRanking.rank, userLeagueRanking.lastRank)
                        )
                    }
                    // When the user has no personal ranking, the banner rank is null and the rank
                    // change is computed from 0 and a null last rank.
                    val userRanking = userInfo.personalRanking
                    val bannerUserInfo = LeagueBannerUserInfoState(
                        isVisible = true,
                        avatar = userInfo.avatar2d ?: "",
                        name = userInfo.name,
                        rank = userRanking?.rank,
                        lastRank = rankChangeOf(userRanking?.rank ?: 0, userRanking?.lastRank),
                        leaguePoints = userInfo.leaguePoints
                    )

                    // A fresh state is built each time, so any state field not passed here takes
                    // its constructor default.
                    updateUiState {
                        CompetitionLeagueRankingState(
                            ranking = ranking,
                            bannerInfo = bannerUserInfo
                        )
                    }
                },
            scope = viewModelScope,
            dispatcher = Dispatchers.Default
        )
    }

    // Needed because leagueId is assisted rather than injected.
    @AssistedFactory
    interface CompetitionLeagueRankingFactory {
        fun create(leagueId: String): CompetitionLeagueRankingViewModel
    }
}
