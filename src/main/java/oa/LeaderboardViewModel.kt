package oa

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.competition.models.RankingTarget
import app.competition.models.UserPersonnalRanking
import app.graphql.RankingAndroidQuery
import app.inputs.RankingType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The leaderboard tab: one header (and page) for each ranking the user takes part in; each page
 * lists the first rows of its ranking.
 */
class LeaderboardViewModel(private val userSync: UserSync, private val graphQlClient: GraphQlClient) : ViewModel() {

    data class RankingHeader(val key: String, val label: String, val title: String)

    val rankingHeaders: LiveData<List<RankingHeader>> =
        userSync.user.map { user -> user.rankings.map { headerOf(it, user.periodLeague?.league?.name) } }.distinctUntilChanged().asLiveData()

    fun refresh() {
        viewModelScope.launch { userSync.refreshUser() }
    }

    /** The rows of the ranking with this id (key) and type (label), one line each: rank, name, score. */
    fun ranking(key: String, label: String): LiveData<List<String>> = liveData {
        graphQlClient.fetchOperation(RankingAndroidQuery(RankingType.safeValueOf(label), key, PAGE_SIZE, 0))
            .onSuccess { data ->
                emit(data.userRankings.map { "${it.rank}. ${it.user.rankingUserListDetail.name}  ${it.points ?: it.coins ?: 0}" })
            }
    }

    /** A competition league's ranking (its target has only an id) is titled with the user's competition league of the period. */
    private fun headerOf(ranking: UserPersonnalRanking, leagueName: String?): RankingHeader {
        val label = ranking.rankingType.name
        val title = when (val target = ranking.target) {
            is RankingTarget.Region -> target.name
            is RankingTarget.Leaderboard -> target.name
            is RankingTarget.League -> leagueName ?: label
        }
        return RankingHeader(ranking.rankingId, label, title)
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
