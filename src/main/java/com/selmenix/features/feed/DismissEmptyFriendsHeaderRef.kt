/*
 * Zero-argument callback object that calls FeedViewModel.onDismissEmptyFriendsHeader each time it
 * is invoked.
 */
package com.selmenix.features.feed

class DismissEmptyFriendsHeaderRef(private val viewModel: FeedViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onDismissEmptyFriendsHeader()
    }
}
