/*
 * Sends the entry author's url to onLinkClick when the item is clicked.
 */
package app.feed6

import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

class FeedUrlClickAction(
    val feed: FeedListItem,
    val onLinkClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any other FeedListItem makes this cast throw.
        val feedItem = feed as FeedEntryItem
        val authorUrl = feedItem.feed.author.url
        // With no author url, the click does nothing.
        if (authorUrl != null) {
            onLinkClick(authorUrl)
        }
    }
}
