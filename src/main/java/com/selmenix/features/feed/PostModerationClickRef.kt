/*
 * Callback object that passes a post id straight to FeedViewModel.onPostModerationClick.
 */
package com.selmenix.features.feed

class PostModerationClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        viewModel.onPostModerationClick(postId)
    }
}
