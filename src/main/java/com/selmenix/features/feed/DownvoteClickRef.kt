/*
 * Two-argument callback that forwards a feed id and an optional comment id unchanged to
 * FeedViewModel.onDownvoteClicked.
 */
package com.selmenix.features.feed

class DownvoteClickRef(private val viewModel: FeedViewModel) : Function2<String, String?, Unit> {
    override fun invoke(feedId: String, commentId: String?) {
        viewModel.onDownvoteClicked(feedId, commentId)
    }
}
