/*
 * Callback object that passes a feed id straight to FeedViewModel.onCtaClicked.
 */
package com.selmenix.features.feed

class CtaClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(feedId: String) {
        viewModel.onCtaClicked(feedId)
    }
}
