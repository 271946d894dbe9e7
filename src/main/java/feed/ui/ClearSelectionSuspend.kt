/*
 * Clears the pending value by setting pendingFlow to null.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel

internal suspend fun FeedViewModel.clearSelection() {
  pendingFlow.value = null
}
