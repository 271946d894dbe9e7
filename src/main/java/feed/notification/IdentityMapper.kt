/*
 * Returns the stats unchanged. SubmitVote passes it to applyCommentVote as the stats mapper.
 */
package feed.notification

import feed2.FeedStatsDomain

object IdentityMapper : Function1<FeedStatsDomain, FeedStatsDomain> {
    override fun invoke(stats: FeedStatsDomain): FeedStatsDomain = stats
}
