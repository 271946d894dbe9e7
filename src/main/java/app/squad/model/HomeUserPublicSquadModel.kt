/*
 * Holds one user's public squad membership: status, join time, optional leave or ban time, days,
 * category, squad, notification flag.
 */
package app.squad.model

import squad3.SquadModel
import org.threeten.bp.LocalDateTime as DateTime

public data class HomeUserPublicSquadModel(
    val status: PublicStatus,
    val joinedAt: DateTime,
    val daysInSquad: Int,
    val squadCategoryId: String,
    val squad: SquadModel,
    val leftAt: DateTime?,
    val bannedAt: DateTime?,
    val notification: Boolean,
)
