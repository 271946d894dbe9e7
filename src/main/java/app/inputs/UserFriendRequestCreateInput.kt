/*
 * Asks to send a friend request to a receiver, recording its origin.
 */
package app.inputs

data class UserFriendRequestCreateInput(
  val receiverPublicId: String,
  val origin: UserFriendRequestOriginInput,
)
