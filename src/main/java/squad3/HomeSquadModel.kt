/*
 * Immutable squad summary: id, name, member count, visibility and notification flags, optional
 * avatar and lastMessageDate, and light user entries.
 */
package squad3

import h90.h_2

data class HomeSquadModel(
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val avatarModel: SquadAvatarModel?,
    val isPublic: Boolean,
    val isHide: Boolean,
    val isOfficial: Boolean,
    val lastMessageDate: h_2?,
    val notification: Boolean,
    val users: List<SquadUserLight>,
)
