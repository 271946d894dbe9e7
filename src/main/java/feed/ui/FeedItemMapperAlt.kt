package feed.ui

import feed.FeedListItem
import feed2.FeedStatsDomain

internal class FeedItemMapperAlt(private val stats: FeedStatsDomain) : Function1<FeedListItem, FeedListItem> {
  override operator fun invoke(it: FeedListItem): FeedListItem {
    // Throws unless the item is a FeedItem, so filter first.
    val feed = (it as FeedListItem.FeedItem).feed
    return (it).copy(feed = feed.copy(stats = stats))
  }
}
