package app.feed7

import feed.ui2.FeedCard
import feed.ui2.FeedStatsViewUiState

/** The post at the top of the feed detail screen: author name and public id, age, vote count, stats and the post's content; all empty while loading. */
data class FeedDetailHeaderUiState(
    val name: String = "",
    val date: String = "",
    val voteCount: Int = 0,
    val stats: FeedStatsViewUiState = FeedStatsViewUiState(),
    val publicId: String = "",
    val content: FeedCard? = null,
)
