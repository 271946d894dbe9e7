/*
 * Decides which dot, if any, the challenges tab shows. A newer leaderboard ranking returns Public
 * right away. Otherwise, unread challenge messages, unmatched chats, or not having seen the
 * multiple-challenges feature return Private, and null means no dot. The manager supplies the
 * ranking store and the unmatched-chat check.
 */
package app.challenges.dot

import app.competition.models.UserModel
import app.log.AppLog
import app.ui4.isAfter
import app.ui4.isBefore
import app.game.ChallengesDotManager.BundleItem
import leaderboard.mapping.RankingType
import lastmessage.ChallengeItem
import telnovan.DranoVioGames

class ChallengesDotResolver(
    private val manager: ChallengesMessagesDotManager
) {

    suspend fun resolve(
        tormeFen: List<ChallengeItem>,
        tormeFenGames: List<DranoVioGames>,
        hasSeenMultipleChallengesFeature: Boolean,
        userModel: UserModel
    ): BundleItem? {

        // Only Leaderboard rankings count; one newer ranking is enough to show the Public dot.
        val hasNewRanking = userModel.rankings.any {
            it.rankingType == RankingType.Leaderboard &&
                    manager.ixdaBexNotificationsManager.isRankingNewer(it.rankingId, h90.h_2(it.updatedAt))
        }

        AppLog.forest.setExplicitTag("ChallengesMessagesDotManager")
        AppLog.forest.verbose("hasNewRanking: $hasNewRanking")
        if (hasNewRanking) return BundleItem.Public

        // Earliest challenge datetime, used only in the log line below.
        val newTormeFen = tormeFen.minOfOrNull { it.datetime }
        val hasNewMessages = tormeFenGames.any { game ->
            val challenge = tormeFen.firstOrNull { it.id == game.publicId }
            // A game with no challenge of the same id counts as having no new message.
            challenge?.datetime?.isAfter(game.lastMessageNotificationDate) == true
        }
        val hasNewNonParticipantChat = manager.hasUnmatchedChats(tormeFenGames, tormeFen)

        // No dot only when there is no new message, the feature has been seen and there is no
        // unmatched chat; any one of these failing leads to Private.
        if (!hasNewMessages && hasSeenMultipleChallengesFeature && !hasNewNonParticipantChat) return null

        AppLog.forest.setExplicitTag("ChallengesMessagesDotManager")
        AppLog.forest.verbose(
            "anyChallengesAfter: ${tormeFenGames.any { it.lastMessageNotificationDate?.isBefore(newTormeFen) == true }} hasSeenFeature $hasSeenMultipleChallengesFeature checkIfThereIsANewChat ${manager.hasUnmatchedChats(tormeFenGames, tormeFen)}"
        )
        return BundleItem.Private
    }
}
