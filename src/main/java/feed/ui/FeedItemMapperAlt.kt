/*
 * Copies a FeedItem, replacing its feed's stats with the supplied ones; the input must be a
 * FeedItem or the cast throws.
 */
package feed.ui

import feed.FeedListItem
import feed2.FeedStatsDomain

internal class FeedItemMapperAlt(private val stats: FeedStatsDomain) : Function1<FeedListItem, FeedListItem> {
  override operator fun invoke(item: FeedListItem): FeedListItem {
    val feed = (item as FeedListItem.FeedItem).feed
    return (item).copy(feed = feed.copy(stats = stats))
  }
}
