package app.competition.models

import org.threeten.bp.LocalDateTime as DateTime
import leaderboard.mapping.RankingType

/**
 * User's personnal ranking model.
 *
 * @property target Entity the ranking belongs to
 */
data class UserPersonnalRanking(
    val rankingId: String,
    val rankingType: RankingType,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val points: Int?,
    val coins: Int?,
    val target: RankingTarget,
    val rank: Int,
    val lastRank: Int?,
)
