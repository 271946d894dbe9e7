package app.inputs

import com.apollographql.apollo3.api.Optional

/**
 * value defaults to Absent, so it is omitted unless explicitly set.
 */
data class UserFriendRequestOriginInput(
  val origin: FriendOriginType,
  val value: Optional<String?> = Optional.Absent,
)
