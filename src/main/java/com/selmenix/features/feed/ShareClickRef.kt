/*
 * Callback object that passes a feed id straight to FeedViewModel.onShareClicked.
 */
package com.selmenix.features.feed

class ShareClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(feedId: String) {
        viewModel.onShareClicked(feedId)
    }
}
