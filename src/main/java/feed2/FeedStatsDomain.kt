/*
 * Holds vote and comment counts, zero by default, plus an optional InteractionType.
 */
package feed2

data class FeedStatsDomain(
  val upVotesCount: Int = 0,
  val downVotesCount: Int = 0,
  val commentsCount: Int = 0,
  val actionType: InteractionType? = null,
)
