package viewmodel

import account.sync.UserSync
import analytics.AppLogger
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import com.selmenix.squad.R
import kotlinx.coroutines.launch
import reward.Rewards
import user.User

/**
 * Loads the archived week of one ranking for the share card, and tracks where the card is shared.
 */
class WeeklyRecapShareViewModel(
    application: Application,
    private val client: GraphQlClient,
    private val userSync: UserSync,
) : AndroidViewModel(application) {

    sealed class State {
        /** The card's content: the avatar, the week's results, the reward item and the carried diamonds. */
        data class Ready(
            val title: String,
            val stats: User.Archive,
            val rank: Rewards,
            val count: Int,
            val shareUrl: String?,
        ) : State()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /** The text that goes with a shared card; empty until the ranking is loaded. */
    var shareSubject: String = ""
        private set

    fun fetchRanking(rankingTarget: String?, rankingId: String?) {
        if (rankingTarget == null || rankingId == null) return
        viewModelScope.launch {
            val archive = client.fetchOwnArchiveRow(userSync, rankingTarget, rankingId) ?: return@launch
            shareSubject = getApplication<Application>().getString(R.string.weekly_recap_share_subject, archive.rank)
            _state.value = State.Ready(
                title = archive.user.rankingUserListDetail.avatar2d.orEmpty(),
                stats = User.Archive(
                    rank = archive.rank,
                    betsWon = archive.betsWon ?: 0,
                    betsLost = archive.betsLost ?: 0,
                    multiplier = 1,
                    reward = User.Reward(diamonds = 0, item = null),
                ),
                rank = Rewards(null),
                count = 0,
                shareUrl = null,
            )
        }
    }

    fun trackShare(platform: String) {
        AppLogger.logEvent("share week stats card", mapOf("platform" to platform))
    }
}
