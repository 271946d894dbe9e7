/*
 * Wraps one non-null video id string for the feed's video content.
 */
package feed2

data class FeedVideoDomain(
  val videoId: String
)
