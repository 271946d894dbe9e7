/*
 * Tracks a removal only for the current user, then always navigates to the given profile.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel

internal suspend fun FeedViewModel.removeFeedUser(feedUser: String) {
  if (feedUser == userManager.currentUser().userId) {
    feedTrackingService.trackUserRemoved()
  }
  viewModelHandler.navigateToProfile(feedUser)
}
