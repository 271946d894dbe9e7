package feed.notification

import feed.ui2.FeedCard
import feed.ui2.FeedStatsViewUiState

/** A notification of the interactions on a post: who did what, and the post itself. */
data class FeedNotificationInteractionItemUiState(
    val id: String,
    val interactionUiState: FeedNotificationInteractionHeaderModel,
    val feedCard: FeedCard,
    val feedStatsUiState: FeedStatsViewUiState,
)
