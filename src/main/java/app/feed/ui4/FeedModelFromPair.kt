/*
 * Drops the index from an index–item pair and returns only the feed list item.
 */
package app.feed.ui4

import com.selmenix.features.feed.FeedListItem

internal object FeedModelFromPair : (Pair<Int, FeedListItem>) -> FeedListItem {

    override fun invoke(pair: Pair<Int, FeedListItem>): FeedListItem {
        return pair.second
    }

}
