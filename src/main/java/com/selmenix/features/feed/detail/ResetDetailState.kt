/*
 * Clears banner focus first, then moves a Loaded state back to Idle. Any state that is not Loaded
 * is left unchanged.
 */
package com.selmenix.features.feed.detail

import com.selmenix.features.feed.detail.FeedDetailsViewModel.ViewState

class ResetDetailState(private val viewModel: FeedDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.sendUiEffect(FeedDetailAction.BannerClearFocus)
        if (viewModel.state.value is ViewState.Loaded) {
             viewModel.state.value = ViewState.Idle
        }
    }
}
