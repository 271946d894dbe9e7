/*
 * Callback object that passes a group id straight to FeedViewModel.onExpandClick.
 */
package com.selmenix.features.feed

class ExpandClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(groupId: String) {
        viewModel.onExpandClick(groupId)
    }
}
