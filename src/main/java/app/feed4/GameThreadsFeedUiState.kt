package app.feed4

import com.selmenix.features.feed.FeedListItem
import app.feed.vote.TextState
import app.feed3.FeedModerationUi
import app.feed7.CommentBannerUiState

/**
 * UI state of the game threads feed screen.
 *
 * @property feeds  Feed items shown in the list.
 * @property isLoading  Whether the feed is loading.
 * @property textState  State of the comment input text.
 * @property sortType   Currently active sort order.
 * @property commentBanner  State of the comment banner.
 * @property postCount  Number of posts.
 * @property isRefreshing  Whether a pull-to-refresh is running.
 * @property moderationSheet  Moderation sheet to show; null when none is shown.
 */
data class FeedUiState(
    val feeds: List<FeedListItem> = emptyList(),
    val isLoading: Boolean = true,
    val textState: TextState = TextState(),
    val sortType: SortType = SortType.MostRecent,
    val commentBanner: CommentBannerUiState = CommentBannerUiState(),
    val postCount: Int = 0,
    val isRefreshing: Boolean = false,
    val moderationSheet: FeedModerationUi? = null,
    val isFeedMuted: Boolean = false,
)
