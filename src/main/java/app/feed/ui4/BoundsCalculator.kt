/*
 * Builds a LoadSeparator for the boundary between an upper and a bottom list of feed posts. It
 * tracks three streams, plain posts, interactions and comments, and for each one it takes the date
 * and id of the extreme item on each side. Ascending takes the latest item on both sides.
 * Descending takes the latest above and the earliest below, and swaps which side fills the first
 * and last fields. Any stream that is empty on a side leaves its fields null.
 */
package app.feed.ui4

import feed.FeedListItem
import feed2.FeedPost

object BoundsCalculator {
    fun collectBoundsAscending(upperList: List<FeedPost>, bottomList: ArrayList<FeedPost>): FeedListItem.LoadSeparator {
        // maxByOrNull returns null for an empty list, and every field derived from it then becomes
        // null through the safe calls.
        val upperLatestDatePost = upperList.maxByOrNull { it.date }
        // flatMap pools the interactions of every post, so the latest interaction can belong to
        // any post, not only to upperLatestDatePost.
        val upperLatestDateLikeOrAttachment = upperList.flatMap { it.interactions }.maxByOrNull { it.date }
        val upperLatestDateComment = upperList.flatMap { it.comments }.maxByOrNull { it.date }
        // Only posts without interactions or comments count as plain posts here
        val bottomLatestDatePost =
            bottomList.filter { it.interactions.isEmpty() && it.comments.isEmpty() }
                .maxByOrNull { it.date }
        val bottomLatestDateLikeOrAttachment =
            bottomList.flatMap { it.interactions }.maxByOrNull { it.date }
        val bottomLatestDateComment =
            bottomList.flatMap { it.comments }.maxByOrNull { it.date }
        // The upper side fills the last fields and the bottom side fills the first fields; e.g.
        // upper comments dated 3 and 5 with bottom comments dated 8 and 9 give lastDateSolved 5
        // and firstDateSolved 9.
        return FeedListItem.LoadSeparator(
            lastDateSolved = upperLatestDateComment?.date,
            lastIdSolved = upperLatestDateComment?.id,
            firstDateSolved = bottomLatestDateComment?.date,
            firstIdSolved = bottomLatestDateComment?.id,
            lastDateUnsolved = upperLatestDatePost?.date,
            lastIdUnsolved = upperLatestDatePost?.id,
            firstDateUnsolved = bottomLatestDatePost?.date,
            firstIdUnsolved = bottomLatestDatePost?.id,
            lastDateList = upperLatestDateLikeOrAttachment?.date,
            lastIdList = upperLatestDateLikeOrAttachment?.id,
            firstDateList = bottomLatestDateLikeOrAttachment?.date,
            firstIdList = bottomLatestDateLikeOrAttachment?.id,
        )
    }
    /**
     * Same stream split as collectBoundsAscending, but the bottom side takes its earliest item
     * through minByOrNull.
     */
    fun collectBoundsDescending(upperList: List<FeedPost>, bottomList: List<FeedPost>): FeedListItem.LoadSeparator {
        val upperLatestDatePost = upperList.maxByOrNull { it.date }
        val upperLatestDateLikeOrAttachment = upperList.flatMap { it.interactions }.maxByOrNull { it.date }
        val upperLatestDateComment = upperList.flatMap { it.comments }.maxByOrNull { it.date }
        val bottomFirstDatePost = bottomList.filter { it.interactions.isEmpty() && it.comments.isEmpty() }.minByOrNull { it.date }
        val bottomFirstDateLikeOrAttachment = bottomList.flatMap { it.interactions }.minByOrNull { it.date }
        val bottomFirstDateComment = bottomList.flatMap { it.comments }.minByOrNull { it.date }
        // The mapping is flipped: the bottom side's earliest items fill the last fields and the
        // upper side's latest items fill the first fields; e.g. upper comments 8 and 9 with bottom
        // comments 3 and 5 give lastDateSolved 3 and firstDateSolved 9.
        return FeedListItem.LoadSeparator(
            lastDateSolved = bottomFirstDateComment?.date,
            lastIdSolved = bottomFirstDateComment?.id,
            firstDateSolved = upperLatestDateComment?.date,
            firstIdSolved = upperLatestDateComment?.id,
            lastDateUnsolved = bottomFirstDatePost?.date,
            lastIdUnsolved = bottomFirstDatePost?.id,
            firstDateUnsolved = upperLatestDatePost?.date,
            firstIdUnsolved = upperLatestDatePost?.id,
            lastDateList = bottomFirstDateLikeOrAttachment?.date,
            lastIdList = bottomFirstDateLikeOrAttachment?.id,
            firstDateList = upperLatestDateLikeOrAttachment?.date,
            firstIdList = upperLatestDateLikeOrAttachment?.id,
        )
    }
}
