/*
 * Runs the block from updateFeedBlock in a coroutineScope, suspending until its child coroutines
 * finish; failures propagate.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun FeedViewModel.updateFeed(feedId: String, caption: String) {
  coroutineScope(updateFeedBlock(viewModelHandler, caption, feedId))
}
