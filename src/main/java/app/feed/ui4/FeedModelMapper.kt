/*
 * Maps a feed list item to its key string using getKey.
 */
package app.feed.ui4

import com.selmenix.features.feed.FeedListItem

internal object FeedModelMapper : (FeedListItem) -> String {

    override fun invoke(feedItem: FeedListItem): String {
        return feedItem.getKey()
    }

}
