/*
 * Immutable summary of a ranked user: display name, public id, avatar, frame type and two flags.
 */
package app.friends.model

import app.subscription.model.FrameType

data class UserRankingLight(
    val name: String,
    val publicId: String,
    val avatar2d: String,
    val hasTelsaTo: Boolean,
    val frameType: FrameType,
    val isClub: Boolean,
)
