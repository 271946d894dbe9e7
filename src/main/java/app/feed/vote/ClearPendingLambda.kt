/*
 * Sets the view model's moderation state to null.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel

internal suspend fun clearPendingLambda(viewModel: FeedDetailsViewModel) {
    viewModel.moderationState.value = null
}
