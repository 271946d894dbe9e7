/*
 * Holds a user's public squad membership plus moderation counters: deleted-message days, counts
 * and limits, ban limit count, and user reports with their limit. leftAt, bannedAt and
 * lastMessageDeleted are nullable.
 */
package app.squad.model

import squad3.SquadModel
import org.threeten.bp.LocalDateTime as DateTime

data class UserPublicSquad(
    val status: PublicStatus,
    val joinedAt: DateTime,
    val daysInSquad: Int,
    val deletedMessageDays: Int,
    val deletedMessageCount: Int,
    val deletedMessageLimit: Int,
    val deletedMessageReportLimit: Int,
    val lastMessageDeleted: DateTime?,
    val squadCategoryId: String,
    val squad: SquadModel,
    val leftAt: DateTime?,
    val bannedAt: DateTime?,
    val bannedLimitCount: Int,
    val notification: Boolean,
    val userReportsCount: Int,
    val userReportsLimit: Int,
)
