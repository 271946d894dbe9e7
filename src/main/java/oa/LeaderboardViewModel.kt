package oa

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.competition.models.RankingTarget
import app.competition.models.UserPersonnalRanking
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The leaderboard tab: one header (and page) for each ranking the user takes part in. */
class LeaderboardViewModel(private val userSync: UserSync) : ViewModel() {

    data class RankingHeader(val key: String, val label: String, val title: String)

    val rankingHeaders: LiveData<List<RankingHeader>> =
        userSync.user.map { user -> user.rankings.map(::headerOf) }.distinctUntilChanged().asLiveData()

    fun refresh() {
        viewModelScope.launch { userSync.refreshUser() }
    }

    private fun headerOf(ranking: UserPersonnalRanking): RankingHeader {
        val label = ranking.rankingType.name
        val title = when (val target = ranking.target) {
            is RankingTarget.Region -> target.name
            is RankingTarget.Leaderboard -> target.name
            is RankingTarget.League -> label
        }
        return RankingHeader(ranking.rankingId, label, title)
    }
}
