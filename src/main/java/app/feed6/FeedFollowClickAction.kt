/*
 * Sends a no-argument click to onFollowAction as the entry's feed id, no profile id and the flag
 * true.
 */
package app.feed6

import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

class FeedFollowClickAction(
    val onFollowAction: (String, String?, Boolean) -> Unit,
    val feed: FeedListItem,
) : () -> Unit {
    override fun invoke() {
        // The feed must be a FeedEntryItem, or the cast throws.
        val feedId = (feed as FeedEntryItem).feed.id
        onFollowAction.invoke(feedId, null, true)
    }
}
