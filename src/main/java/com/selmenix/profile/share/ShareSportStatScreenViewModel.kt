/*
 * Loads the user's profile and per-sport stats once, in the background, and publishes them as the
 * pages the share screen swipes through. The first page holds only the user's summary; each
 * further page pairs that same summary with one mapped sport card.
 */
package com.selmenix.profile.share

import app.competition.models.UserStatsModel
import app.games.SportStatsCardMapper
import app.profile.ui.ShareSportStatsItem
import app.profile.ui.ShareSportStatsScreenUiState
import app.profile.ui.UserStatsUiState
import app.user.UserStatsApiClient
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui4.formatOrdinalOrDash

class ShareSportStatScreenViewModel(
    private val userManager: UserSync,
    private val getSportStatsCardUiState: SportStatsCardMapper,
    private val userStatsApiClient: UserStatsApiClient,
) : ViewModelBase<ShareSportStatsScreenUiState, ShareEffect>(ShareSportStatsScreenUiState()) {

    init {
        // Runs once when the model is created, on Dispatchers.IO; the state is replaced only after
        // both loads finish.
        viewModelScope.launch(Dispatchers.IO) {
            val user = userManager.getUser()
            val userStats = UserStatsUiState(
                avatar = user.avatar2d ?: "",
                gamesCount = user.betsCount,
                rank = user.bestRank.formatOrdinalOrDash(),
                successRate = user.winRate,
            )
            // A failed request becomes an empty list, which leaves only the user-only page.
            val stats: List<UserStatsModel> = userStatsApiClient.getStats().getOrElse { emptyList() }
            val sportItems = stats
                .map { getSportStatsCardUiState.toStatsCard(it) }
                .map { sportStats ->
                    ShareSportStatsItem(
                        user = userStats,
                        game = sportStats
                    )
                }
            // The leading item has a null game; with three sport stats the list holds four items.
            val items = listOf(ShareSportStatsItem(userStats, null)) + sportItems
            updateUiState {
                ShareSportStatsScreenUiState(
                    stats = items
                )
            }
        }
    }
}
