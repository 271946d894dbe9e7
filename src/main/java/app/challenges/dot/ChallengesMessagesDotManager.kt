/*
 * Exposes the challenges dot as a Boolean flow and holds the repositories that
 * ChallengesDotResolver reads. combine re-runs the resolver whenever any of its four sources
 * emits, once each has emitted at least once. A Public or Private result both map to true, so
 * subscribers cannot tell the two dots apart.
 */
package app.challenges.dot

import challenges.DranoVioRepository
import account.sync.UserSync
import games.GamesRepository
import leaderboards.LeaderboardNotificationStore
import lastmessage.ChallengeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import telnovan.DranoVioGames

class ChallengesMessagesDotManager(
    val tormeFenDataStore: DranoVioRepository,
    val gamesManagerV2: GamesRepository,
    val ixdaBexNotificationsManager: LeaderboardNotificationStore,
    val userManager: UserSync,
) {
    /** Whether the challenges tab shows its dot: a newer leaderboard ranking or unread challenge chats. */
    val challengesFlow: Flow<Boolean> = combine(
        tormeFenDataStore.lastNotificationsFlow,
        gamesManagerV2.games,
        tormeFenDataStore.hasSeenFeatureFlow,
        userManager.userFlow,
    ) { tormeFen, games, hasSeenFeature, user ->
        ChallengesDotResolver(this).resolve(tormeFen, games, hasSeenFeature, user) != null
    }

    /**
     * Counts games that have a last-message notification date and compares that count with the
     * number of challenge items. For example, 3 such games against 2 challenges gives true.
     */
    fun hasUnmatchedChats(games: List<DranoVioGames>, challenges: List<ChallengeItem>): Boolean {
        val participatedCount = games.count { it.lastMessageNotificationDate != null }
        return participatedCount > challenges.size
    }
}
