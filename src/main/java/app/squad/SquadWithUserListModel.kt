/*
 * Pairs a squad's public id and optional owner id with its users.
 */
package app.squad

import squad3.SquadUser

data class SquadWithUserListModel(
    val ownerId: String?,
    val publicId: String,
    val users: List<SquadUser>
)
