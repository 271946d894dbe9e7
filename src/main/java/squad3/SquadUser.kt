/*
 * Describes one squad member: profile, points, current and archived rankings, role, join time and
 * moderation state such as muted or blocked.
 */
package squad3

import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate
import app.squad.model.PublicStatus

data class SquadUser(
    val publicId: String,
    val name: String,
    val points: Int,
    val avatar: String?,
    val createdAt: LocalDate,
    val isActive: Boolean,
    val profileUrl: String?,
    val rankings: List<SquadUserRanking>,
    val rankingsArchives: List<SquadUserRankingArchive>,
    val joinedAt: DateTime,
    val role: String?,
    val isMuted: Boolean,
    val badge: PublicStatus? = null,
    val isBlocked: Boolean,
    val note: String?
) {
    /**
     * Replaces the generated data-class text with just id and name, e.g. "(u1-Ann)".
     */
    override fun toString(): String = "($publicId-$name)"
}
