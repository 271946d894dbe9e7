/*
 * Callback object that passes a tapped avatar's public id straight to FeedViewModel.onClickAvatar.
 */
package com.selmenix.features.feed

class AvatarClickRef(private val viewModel: FeedViewModel) : Function1<String, Unit> {
    override fun invoke(publicId: String) {
        viewModel.onClickAvatar(publicId)
    }
}
