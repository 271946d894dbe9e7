package feed

import feed2.FeedPost
import org.threeten.bp.LocalDateTime as DateTime

/**
 * An entry of a paged feed list: a post, or the gap between two loaded pages with the bounds that
 * the next page request starts from (see app.feed.ui4.BoundsCalculator).
 */
sealed class FeedListItem {
    abstract val feedId: String?

    data class FeedItem(val feed: FeedPost, val unread: Boolean = false) : FeedListItem() {
        override val feedId: String get() = feed.id
    }

    data class LoadSeparator(
        val lastDateSolved: DateTime? = null,
        val lastIdSolved: String? = null,
        val firstDateSolved: DateTime? = null,
        val firstIdSolved: String? = null,
        val lastDateUnsolved: DateTime? = null,
        val lastIdUnsolved: String? = null,
        val firstDateUnsolved: DateTime? = null,
        val firstIdUnsolved: String? = null,
        val lastDateList: DateTime? = null,
        val lastIdList: String? = null,
        val firstDateList: DateTime? = null,
        val firstIdList: String? = null,
    ) : FeedListItem() {
        override val feedId: String? get() = null
    }
}
