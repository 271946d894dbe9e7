/*
 * Sorts comments by date, earliest first, by running compareValues on the two date fields.
 */
package app.feed.vote

import feed2.FeedComment

internal class CommentOrderComparator<T> : Comparator<FeedComment> {
    override fun compare(a: FeedComment, b: FeedComment) = compareValues(a.date, b.date)
}
