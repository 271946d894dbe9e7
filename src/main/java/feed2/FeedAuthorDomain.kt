/*
 * Holds a feed author's profile fields; all have defaults, giving a non-club, non-moderator User
 * with no bet.
 */
package feed2

import app.subscription.model.FrameType

data class FeedAuthorDomain(
  val publicId: String? = null,
  val name: String = "",
  val telsaTo: Boolean = false,
  val avatar: String = "",
  val icon: String? = null,
  val status: AuthorStatus = AuthorStatus.User,
  val isClub: Boolean = false,
  val frameAvatar: FrameType = FrameType.DEFAULT,
  val bet: FeedBet? = null,
  val isModerator: Boolean = false
)
