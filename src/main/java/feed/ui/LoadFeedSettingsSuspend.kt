/*
 * Replaces pendingFlow with the result looked up for the given feed.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel

internal suspend fun FeedViewModel.loadFeedSettings(feed: String) {
  pendingFlow.value = viewModelHandler.findCommentBottomSheet(feed)
}
