/*
 * Answers a friend request from the given sender with an accept status.
 */
package app.inputs

data class UserFriendRequestUpdateInput(
  val senderPublicId: String,
  val status: AcceptStatus,
)
