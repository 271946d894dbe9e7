/*
 * Passes the clicked entry's feed id to onTitleClick.
 */
package app.feed6

import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

class FeedTitleClickAction(
    val feed: FeedListItem,
    val onTitleClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The feed must be a FeedEntryItem, or the cast throws.
        val feedId = (feed as FeedEntryItem).feed.id
        onTitleClick.invoke(feedId)
    }
}
