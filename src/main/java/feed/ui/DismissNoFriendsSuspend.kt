/*
 * Persists that the no-friends view was dismissed, then turns its view state off.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel

internal suspend fun FeedViewModel.dismissNoFriends() {
  getShouldShowEmptyFriendFeedView.dalleRia.sharedPrefs.prefs.edit().putBoolean("has_dismiss_no_friends_view", true).apply()
  getShouldShowEmptyFriendFeedView.noFriendsViewState.value = false
}
