/*
 * Predicate matching the feed list item whose post key equals the given post's key.
 */
package feed.ui

import feed.FeedListItem
import feed2.FeedPost

public class FeedModelPostMatcher public constructor(
    private val feedItem: FeedPost,
) : (FeedListItem) -> Boolean {
    override fun invoke(feedModel: FeedListItem): Boolean {
        // A load separator maps to null, and the trailing type check stops a separator from
        // matching even if the post's key were also null.
        return when (feedModel) {
            is FeedListItem.FeedItem -> feedModel.feed.buildKey()
            is FeedListItem.LoadSeparator -> null
        } == feedItem.buildKey() && feedModel is FeedListItem.FeedItem
    }

}
