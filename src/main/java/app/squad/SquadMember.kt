/*
 * Holds one squad member's display data, role and state flags; created date, division logos and
 * public status may be null.
 */
package app.squad

import app.squad.model.PublicStatus
import org.threeten.bp.LocalDate

data class SquadMember(
    val memberId: String,
    val memberName: String,
    val avatarUrl: String,
    val createdDate: LocalDate?,
    val canRemove: Boolean,
    val isPending: Boolean,
    val isNewMember: Boolean,
    val isTheGoat: Boolean,
    val isAdmin: Boolean,
    val divisionLogos: String?,
    val status: PublicStatus?
)
