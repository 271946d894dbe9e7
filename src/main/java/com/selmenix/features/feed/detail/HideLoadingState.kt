/*
 * Moves a Loaded view state back to Idle, then always pushes UpdateFlagLambda(false, null) to the
 * UI state.
 */
package com.selmenix.features.feed.detail

import com.selmenix.features.feed.detail.FeedDetailsViewModel.ViewState
import app.feed.vote.UpdateFlagLambda

class HideLoadingState(private val viewModel: FeedDetailsViewModel) {
    suspend operator fun invoke() {
        if (viewModel.state.value is ViewState.Loaded) viewModel.state.value = ViewState.Idle
        viewModel.updateUiState(UpdateFlagLambda(false, null))
    }
}
