/*
 * Returns a copy of any comment it is given, with the stats replaced by the fixed stats passed to
 * the constructor.
 */
package feed.ui

import feed2.FeedComment
import feed2.FeedStatsDomain

internal class FeedCommentStatsUpdater(
    private val stats: FeedStatsDomain
) : (FeedComment) -> FeedComment {
    override fun invoke(feedComment: FeedComment): FeedComment {
        return feedComment.copy(
            stats = stats
        )
    }
}
