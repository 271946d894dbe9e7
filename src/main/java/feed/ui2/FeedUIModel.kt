/*
 * Immutable state for one feed entry that bundles author, stats, comments and content; the
 * interaction header and game banner are null when absent.
 */
package feed.ui2

import app.challenge3.GameLightBannerInfoUiState
import app.comment.CommentItem

data class FeedUIModel(
    val uniqueId: String,
    val id: String,
    val date: String,
    val author: FeedAuthorUiModel,
    val stats: FeedStatsViewUiState,
    val comments: List<CommentItem>,
    val interactionHeader: FeedInteractionHeaderUIModel?,
    val content: FeedCard,
    val disable: Boolean,
    val displaySeeMore: Boolean,
    val gameBanner: GameLightBannerInfoUiState?,
)
