package viewmodel

import account.sync.UserSync
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.graphql.RankingArchiveAndroidQuery
import app.inputs.RankingType
import com.selmenix.squad.R
import com.selmenix.weeklysummary.WeeklyRecapPageFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Loads the archived result of one ranking and turns it into the pages of the weekly recap
 * (rank, bets, points), which WeeklySummaryActivity shows one by one.
 */
class WeeklySummaryViewModel(private val client: GraphQlClient, private val userSync: UserSync) : ViewModel() {

    private val _fragments = MutableLiveData<List<Fragment>>()
    val fragments: LiveData<List<Fragment>> = _fragments

    private var loadJob: Job? = null

    fun load(rankingId: String?, rankingTarget: String?, language: String) {
        if (rankingId == null || rankingTarget == null) return
        loadJob = viewModelScope.launch {
            val archive = client.fetchOwnArchiveRow(userSync, rankingTarget, rankingId) ?: return@launch
            val locale = Locale(language)
            fun number(value: Int?) = String.format(locale, "%d", value ?: 0)
            _fragments.value = listOf(
                WeeklyRecapPageFragment.newInstance(R.string.weekly_recap_rank, number(archive.rank)),
                WeeklyRecapPageFragment.newInstance(
                    R.string.weekly_recap_bets, "${number(archive.betsWon)} / ${number(archive.betsLost)}"
                ),
                WeeklyRecapPageFragment.newInstance(R.string.weekly_recap_points, number(archive.points ?: archive.coins)),
            )
        }
    }

    /** The last page was passed: a load still running has nothing left to show. */
    fun onRecapFinished() {
        loadJob?.cancel()
    }
}

/**
 * The user's own row of one ranking's archive (the archive lists every player of the ranking), once the start has
 * loaded the user; null when the ranking fails or holds no row of the user.
 */
internal suspend fun GraphQlClient.fetchOwnArchiveRow(userSync: UserSync, rankingTarget: String, rankingId: String) =
    userSync.userFlow.first { it.publicId.isNotEmpty() }.publicId.let { publicId ->
        fetchOperation(RankingArchiveAndroidQuery(RankingType.safeValueOf(rankingTarget), rankingId)).getOrNull()
            ?.userRankingsArchive?.firstOrNull { it.user.rankingUserListDetail.publicId == publicId }
    }
