/*
 * Sends a BannerRequestFocus effect and leaves the view state unchanged.
 */
package com.selmenix.features.feed.detail

class NavigateBackEffect(private val viewModel: FeedDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.sendUiEffect(FeedDetailAction.BannerRequestFocus)
    }
}
