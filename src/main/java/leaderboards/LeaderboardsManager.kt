/*
 * Holds the challenge list from the leaderboard API in a cached fetcher, exposed as a suspend
 * fetch, a synchronous snapshot and a flow. Unlocking a leaderboard fetches its ranking, swaps it
 * into the cache and reports analytics, with a first-unlock path that rebuilds the unlocked-ids
 * user property and sets a preference flag.
 */
package leaderboards

import timber.log.Timber
import android.content.Context
import com.amplitude.core.events.Identify
import app.events.LeaderboardEvent
import app.fetch.CachedFetcher
import app.friends.model.Challenge
import app.leaderboard3.LeaderboardFetcher
import app.logging.Analytics
import account.sync.AppsFlyerTracker
import account.sync.UserDataRepository
import account.sync.UserSync
import com.selmenix.data.managers.SharedPrefs
import leaderboard.mapping.RankingType
import kotlinx.coroutines.delay
import h90.h_2
import kotlinx.coroutines.GlobalScope

class LeaderboardsManager constructor(
    val context: Context,
    val apiClient: LeaderboardFetcher,
    val userUpdater: UserDataRepository,
    val sharedPrefs: SharedPrefs,
    val userManager: UserSync,
    val appsFlyerTrackingManager: AppsFlyerTracker,
    backgroundCacheFlow: CachedFetcher.Factory<List<Challenge>>
) {

    /**
     * The fetch block runs on GlobalScope as FetchLeaderboards and returns the API result
     * unchanged, so failures are logged and handed to the cache, not thrown.
     */
    val leaderboardsCache: CachedFetcher<List<Challenge>> =
        backgroundCacheFlow.create({
            val result = apiClient.fetchLeaderboard()
            if (result.isSuccess) {
                // Counts challenges already started and not yet ended; one with a null endDate is
                // never counted, since null == true is false.
                val nbLeaderboards = result.getOrThrow()
                    .filter { l -> l.startDate.isBefore(h_2.K().raw) && l.endDate?.isAfter(h_2.K().raw) == true }
                    .count()
                Analytics.Tracker.setIntProperty(
                    nbLeaderboards,
                    "nb ongoing public leaderboards"
                )
            }
            result.exceptionOrNull()?.let {
                Timber.e(it)
            }
            return@create result
        }, GlobalScope, "FetchLeaderboards")


    suspend fun fetchLeaderboards() = leaderboardsCache.fetch()

    /**
     * Empty while nothing is cached, so an unloaded cache looks like an empty result.
     */
    fun getLeaderboards() = leaderboardsCache.getCachedValue() ?: emptyList()

    val leaderboardsFlow = leaderboardsCache.flow

    suspend fun unlockLeaderboard(leaderboardId: String, isTie: Boolean): Result<Challenge> {
        val lbValue = apiClient.fetchRanking(leaderboardId)
        // A failed ranking fetch is returned before the cache or analytics is touched.
        if (lbValue.isFailure) {
            return lbValue
        }
        val lb = lbValue.getOrThrow()
        // Swaps in the fetched challenge wherever the id matches, keeping order; with no match the
        // list is unchanged.
        leaderboardsCache.update { leaderboards -> leaderboards.map { if (it.id == lb.id) lb else it } }
        Analytics.Tracker.trackEvent(LeaderboardEvent(lb.id, lb.name, isTie))
        userUpdater.loadPreferences()
        val hasUnlockLeaderboard =
            sharedPrefs.prefs.getBoolean("HAS_UNLOCK_LEADERBOARD", false)
        // The flag defaults to false, choosing the first-unlock path, which sets it at its end.
        if (hasUnlockLeaderboard) {
            val identify: Identify = Identify()
            identify.set("leaderboards unlocked", lb.id)
            Analytics.amplitude?.identify(identify, null)
            Analytics.Tracker.setStringProperty("nb leaderboards unlocked")
        } else {
            appsFlyerTrackingManager.trackEvent("first challenge joined")
            // Concatenates Leaderboard-typed ranking ids and all leaderboardRankings ids, keeping
            // duplicates: two of the first plus one of the second gives three ids.
            val leaderboardIds = userManager.getUser().rankings
                .filter { r -> r.rankingType == RankingType.Leaderboard }
                .map { r -> r.rankingId } + userManager.getUser().leaderboardRankings.map { r -> r.rankingId }
            val resetIdentify: Identify = Identify()
            resetIdentify.set("leaderboards unlocked", "-")
            Analytics.amplitude?.identify(resetIdentify, null)
            // The property is reset to a placeholder, then after a 500 ms suspend set to the id
            // list, so the two identify calls go out apart.
            delay(500)
            val identify: Identify = Identify()
            identify.set("leaderboards unlocked", leaderboardIds)
            Analytics.amplitude?.identify(identify, null)
            leaderboardIds.forEach { l ->
                Analytics.Tracker.setStringProperty("nb leaderboards unlocked")
            }
            // Set only after the identify calls, so cancellation during delay leaves the flag
            // false and the first-unlock path runs again.
            sharedPrefs.prefs.edit().putBoolean("HAS_UNLOCK_LEADERBOARD", true).apply()
        }

        return Result.success(lb)
    }

    /**
     * Searches the cached snapshot without fetching; null when the id is absent or nothing is
     * cached.
     */
    fun findLeaderboard(leaderboardId: String) = getLeaderboards().find { leaderboardId == it.id }
}
