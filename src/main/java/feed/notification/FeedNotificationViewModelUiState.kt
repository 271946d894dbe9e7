package feed.notification

import app.media.PageLoader2

/** The notifications page: its rows, whether they are still loading, and the loader of further pages. */
data class FeedNotificationViewModelUiState(
    val notifs: List<FeedNotificationItemUiState> = emptyList(),
    val isLoading: Boolean = true,
    val pagingDelegate: PageLoader2? = null,
)
