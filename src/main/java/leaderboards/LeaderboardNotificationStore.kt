/*
 * Keeps per-leaderboard notification records stored as one JSON list in shared preferences. The
 * notifications flow is filled once at construction, while isRankingNewer decodes preferences
 * again on each call, so it reads the stored text rather than the flow.
 */
package leaderboards

import account.sync.UserSync
import app.game.ChallengesDotManager
import com.selmenix.data.managers.SharedPrefs
import h90.h_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

class LeaderboardNotificationStore(
    val leaderboardsManager: LeaderboardsManager,
    val sharedPrefs: SharedPrefs,
    val json: Json,
    val userManager: UserSync,
    challengesDotManager: ChallengesDotManager
) {

    init {
        MainScope()
    }

    val notifications = MutableStateFlow(loadNotifications())


    /**
     * Yields an empty list both when the key is absent and when decoding throws, so corrupt stored
     * text counts as no records.
     */
    fun loadNotifications(): List<LeaderboardNotificationLocalModel> {
        val serialized = sharedPrefs.getString("LeaderboardLocalNotificationModels")
        if (serialized != null) {
            try {
                return json.decodeFromString<List<LeaderboardNotificationLocalModel>>(serialized)
            } catch (e: Exception) {
                return emptyList()
            }
        } else {
            return emptyList()
        }
    }

    fun isRankingNewer(rankingId: String, newRankingDate: h_2): Boolean {
        // False when no record has rankingId or its lastRankDate is null; otherwise returns E
        // applied to newRankingDate with the stored date.
        return loadNotifications().find { it.leaderboardId == rankingId }?.lastRankDate?.let {
            newRankingDate.E(it)
        } ?: false
    }
}
