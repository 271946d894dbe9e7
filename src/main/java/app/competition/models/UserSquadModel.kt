package app.competition.models

/**
 * Model to quickly show someone's Squad. Doesn't contain the complete Squad's logic.
 */
data class UserSquadModel(
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val isPublic: Boolean,
)
