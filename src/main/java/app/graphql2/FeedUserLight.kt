package app.graphql2

import app.inputs.AvatarFrame

/**
 * telsaTo, avatar2d, clubSubscription and avatarFrame may be null. The other fields never are.
 */
data class FeedUserLight(
        val name: String,
        val telsaTo: Boolean?,
        val publicId: String,
        val avatar2d: String?,
        val clubSubscription: ClubSubscription?,
        val avatarFrame: AvatarFrame?,
        val isModerator: Boolean,
) {
    data class ClubSubscription(
        val serial: Int
    )
}
