/*
 * Holds a friend request: a status string, its origin as a FriendOriginType with an optional
 * value, and the receiving user.
 */
package app.graphql2

import app.inputs.FriendOriginType

data class UserFriendRequest(
        val origin: Origin,
        val status: String,
        val receiver: Receiver
) {
    data class Origin(
        val origin: FriendOriginType,
        val value: String?
    )
    data class Receiver(
        val publicId: String,
        val name: String,
        val avatar2d: String?
    )
}
