/*
 * Turns on the loading spinner flag in a copy of the UI state.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel

internal suspend fun showLoadingLambda(viewModel: FeedDetailsViewModel) {
    viewModel.updateUiState { loading -> loading.copy(showLoadingSpinner = true) }
}
