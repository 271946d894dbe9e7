/*
 * Zero-argument callback object that calls FeedViewModel.refreshHole each time it is invoked.
 */
package com.selmenix.features.feed

class RefreshHoleRef(private val viewModel: FeedViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.refreshHole()
    }
}
