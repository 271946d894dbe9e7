/*
 * Orders indexed items by descending score; separators and null scores count as lowest, so sort
 * last.
 */
package app.feed.ui4

import feed.FeedListItem as FeedModel

class FeedModelOrderComparator : Comparator<FeedModelIndex> {
    override fun compare(o1: FeedModelIndex, o2: FeedModelIndex)
            : Int = compareValues(
        (o2.model as? FeedModel.FeedItem)?.feed?.score,
        (o1.model as? FeedModel.FeedItem)?.feed?.score
    )
}
