/*
 * Orders (position, row) pairs by ascending position alone, ignoring the row itself.
 */
package app.feed.ui4

class IndexPairComparator : Comparator<Pair<Int, com.selmenix.features.feed.FeedListItem>> {
    override fun compare(o1: Pair<Int, com.selmenix.features.feed.FeedListItem>, o2: Pair<Int, com.selmenix.features.feed.FeedListItem>): Int {
        return compareValues(o1.first, o2.first)
    }
}
