/*
 * Sends a no-argument click to onFollow as the entry's feed id, no profile id and the flag false.
 */
package app.feed6

import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

class FeedOpenProfileAction(
    val onFollow: (String, String?, Boolean) -> Unit,
    val feed: FeedListItem,
) : () -> Unit {
    override fun invoke() {
        // The feed must be a FeedEntryItem, or the cast throws.
        val feedId = (feed as FeedEntryItem).feed.id
        onFollow.invoke(feedId, null, false)
    }
}
