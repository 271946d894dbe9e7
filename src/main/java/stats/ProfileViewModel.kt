/*
 * Supplies the share-stats sheet's cards as LiveData: the user's profile card shows first, then
 * the per-sport stats are added once the stats call succeeds.
 */
package stats

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.user.UserStatsApiClient
import logging.LogWriter

/** The cards of the share-stats sheet: the user's profile card, then the per-sport stats. */
class ProfileViewModel(
    private val userSync: UserSync,
    private val userStatsApiClient: UserStatsApiClient,
) : ViewModel() {

    /**
     * The block runs when an observer first becomes active. If getStats fails, only the profile
     * card stays and the error is just logged.
     */
    private val cards: LiveData<List<StatsCard>> = liveData {
        val profile = StatsCard.Profile(userSync.getUser())
        emit(listOf(profile))
        userStatsApiClient.getStats()
            .onSuccess { stats -> emit(listOf(profile) + stats.map { StatsCard.SportStats(it) }) }
            .onFailure { LogWriter.d(it, "share stats: $it") }
    }

    fun cards(): LiveData<List<StatsCard>> = cards
}
