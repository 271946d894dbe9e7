/*
 * Transforms a feed list item by updating the stats of the comment with the given id. Items that
 * are not feed items are returned unchanged, and for feed items a copy is returned instead of
 * mutating the original.
 */
package feed.ui

import feed.FeedListItem
import feed2.FeedStatsDomain
import app.ui4.replaceFirstMatch

public class FeedModelCommentUpdater public constructor(
    private val stats: FeedStatsDomain,
    private val commentId: String,
) : (FeedListItem) -> FeedListItem {
    override fun invoke(feedModel: FeedListItem): FeedListItem {
        return when (val feedModel = feedModel) {
            is FeedListItem.FeedItem -> {
                // Only the comments list is rebuilt: replaceFirstMatch receives
                // FeedCommentStatsUpdater(stats) and a predicate that selects a comment by
                // comparing its id with commentId.
                feedModel.copy(
                    feed = feedModel.feed.copy(
                        comments = feedModel
                            .feed
                            .comments
                            .replaceFirstMatch(
                                FeedCommentStatsUpdater(stats),
                            ) { it.id == commentId },
                    ),
                )
            }
            else -> feedModel
        }
    }

}
