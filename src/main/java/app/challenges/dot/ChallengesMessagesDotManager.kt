package app.challenges.dot

import challenges.DranoVioRepository
import account.sync.UserSync
import games.GamesRepository
import leaderboards.LeaderboardNotificationStore
import lastmessage.ChallengeItem
import telnovan.DranoVioGames

class ChallengesMessagesDotManager(
    val tormeFenDataStore: DranoVioRepository,
    val gamesManagerV2: GamesRepository,
    val ixdaBexNotificationsManager: LeaderboardNotificationStore,
    val userManager: UserSync,
) {
    /**
     * Games with a null notification date are not counted. For example, 3 dated games against 2
     * challenges gives true.
     */
    fun hasUnmatchedChats(games: List<DranoVioGames>, challenges: List<ChallengeItem>): Boolean {
        val participatedCount = games.count { it.lastMessageNotificationDate != null }
        return participatedCount > challenges.size
    }
}
