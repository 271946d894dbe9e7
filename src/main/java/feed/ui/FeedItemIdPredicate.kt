/*
 * Matches only FeedItem entries whose feedId equals the id; other item kinds always fail.
 */
package feed.ui

import feed.FeedListItem

internal class FeedItemIdPredicate(private val id: String) : Function1<FeedListItem, Boolean> {
  override operator fun invoke(item: FeedListItem): Boolean =
        item.feedId == id && item is FeedListItem.FeedItem
}
