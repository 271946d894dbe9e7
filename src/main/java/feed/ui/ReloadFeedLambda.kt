/*
 * Refreshes the paging manager and, only after that call returns, copies the UI state with
 * isRefreshing set to false.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel

class ReloadFeedLambda(private val viewModel: FeedViewModel) {
    suspend operator fun invoke() {
        viewModel.feedRepository.feedPagingManager.refresh()
        viewModel.updateUiState { state ->
            state.copy(isRefreshing = false)
        }
    }
}
