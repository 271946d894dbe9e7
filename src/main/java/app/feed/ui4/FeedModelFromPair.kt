package app.feed.ui4

import com.selmenix.features.feed.FeedListItem

/**
 * Keeps only the item of a key/item pair; the key is dropped.
 */
internal object FeedModelFromPair : (Pair<String, FeedListItem?>) -> FeedListItem? {

    override fun invoke(pair: Pair<String, FeedListItem?>): FeedListItem? {
        return pair.second
    }

}
