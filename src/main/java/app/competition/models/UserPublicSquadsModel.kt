package app.competition.models

import org.threeten.bp.LocalDateTime as DateTime

/**
 * Public Squad of a user, with the dates the user left it or was banned from it.
 */
data class UserPublicSquadsModel(
    val publicId: String,
    val leftAt: DateTime?,
    val bannedAt: DateTime?,
)
