/*
 * Rebuilds the moderation state from the current post; does nothing while the post state is null.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel
import feed2.FeedPost

internal suspend fun refreshDetailLambda(viewModel: FeedDetailsViewModel) {
    val postUi: FeedPost = viewModel.detailViewModel.postState.value ?: return
    viewModel.moderationState.value = viewModel.moderationMapper.fromPost(post = postUi)
}
