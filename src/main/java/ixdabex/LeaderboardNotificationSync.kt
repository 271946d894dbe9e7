/*
 * Rebuilds the local notification models for each leaderboard from the user's stored rankings. It
 * saves them as JSON in shared preferences and publishes them to the notifications holder.
 */
package ixdabex

import com.selmenix.challenges.ixdabex.PublicChallengesViewModel
import kotlinx.serialization.encodeToString
import leaderboards.LeaderboardNotificationLocalModel

/**
 * Keep {LeaderboardNotificationLocalModel} synced.
 * - Stores the last ranking date of each current leaderboard in sharedPrefs and publishes the models.
 */
internal suspend fun LeaderboardNotificationSync(viewModel: PublicChallengesViewModel) {
    val lnManager = viewModel.leaderboardNotificationsManager

    // With no leaderboards it returns before writing, so the saved JSON and the published list
    // keep their old values.
    if (lnManager.leaderboardsManager.getLeaderboards().isEmpty()) return

    val dbLeaderboardRankings = lnManager.userManager.getUser().rankings
    val leaderboardLastRankModels = lnManager.leaderboardsManager.getLeaderboards().map { board ->
        val lastRankDate = dbLeaderboardRankings
            .firstOrNull { it.rankingId == board.id }
            ?.updatedAt?.let { h90.h_2(it) }
        // lastRankDate stays null when no ranking matches the board id or when its updatedAt is
        // null.
        LeaderboardNotificationLocalModel(
            leaderboardId = board.id,
            lastRankDate = lastRankDate,
        )
    }

    val encoded = lnManager.json.encodeToString(leaderboardLastRankModels)
    lnManager.sharedPrefs.prefs.edit().putString("LeaderboardLocalNotificationModels", encoded).apply()
    lnManager.notifications.value = leaderboardLastRankModels
}
