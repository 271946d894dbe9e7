/*
 * Refreshes the unread state through the feed repository, then turns off the refreshing indicator
 * in the view model's UI state.
 */
package feed.notification

import com.selmenix.features.feed.notifications.FeedNotificationsViewModel

class MarkNotificationsSeen(
    private val viewModel: FeedNotificationsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.feedRepository.updateUnreadState()
        // Runs only after the update returns, so a thrown error leaves isRefreshing set.
        viewModel.updateUiState { it.copy(isRefreshing = false) }
    }
}
