/*
 * Holds up-vote, down-vote and comment counts; unlike FeedStatsDomain, none have defaults.
 */
package feed2

data class RefreshFeedStatsDomain(
  val upVotesCount: Int,
  val downVotesCount: Int,
  val commentsCount: Int,
)
