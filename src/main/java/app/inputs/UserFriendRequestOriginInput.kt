/*
 * Gives a friend request's origin type, with an optional value that is Absent by default.
 */
package app.inputs

import i9.d0_2 as Optional

data class UserFriendRequestOriginInput(
  val origin: FriendOriginType,
  val value: Optional<String?> = Optional.Absent,
)
