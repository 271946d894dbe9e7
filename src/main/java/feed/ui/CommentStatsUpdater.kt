/*
 * Copies a feed comment, replacing only its stats' action type with the one taken from a stats
 * result.
 */
package feed.ui

import feed2.FeedComment
import feed2.FeedStatsDomain

public class CommentStatsUpdater public constructor(
    private val result: Result<FeedStatsDomain>,
) : (FeedComment) -> FeedComment {
    override fun invoke(feedComment: FeedComment): FeedComment {
        return feedComment.copy(
            stats = feedComment.stats.copy(
                actionType = result.getOrNull()?.actionType,
            ),
        )
    }

}
