/*
 * Holds one ranking user: publicId and name are required, and the other fields are optional.
 */
package app.graphql2

import app.inputs.AvatarFrame

data class RankingUserListDetail(
    val publicId: String,
    val name: String,
    val avatar2d: String?,
    val telsaTo: Boolean?,
    val avatarFrame: AvatarFrame?,
    val clubSubscription: ClubSubscription?,
) {
    data class ClubSubscription(
        val serial: Int,
    )
}
