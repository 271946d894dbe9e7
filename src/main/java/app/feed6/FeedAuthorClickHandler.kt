/*
 * Turns a click that supplies a profile id into an onProfileAction call with the entry's feed id,
 * that profile id and the flag false.
 */
package app.feed6

import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

class FeedAuthorClickHandler(
    val onProfileAction: (String, String?, Boolean) -> Unit,
    val feed: FeedListItem,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // The feed must be a FeedEntryItem, or the cast throws.
        val feedId = (feed as FeedEntryItem).feed.id
        onProfileAction.invoke(feedId, profileId, false)
    }
}
