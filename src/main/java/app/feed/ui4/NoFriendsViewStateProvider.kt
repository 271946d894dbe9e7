/*
 * Decides whether to show the no-friends view: true when the user has zero friends and the
 * dismissal flag is unset. It is evaluated once at construction, and both properties expose the
 * same flow.
 */
package app.feed.ui4

import account.sync.UserSync
import feed.FeedPrefs
import kotlinx.coroutines.flow.MutableStateFlow

class NoFriendsViewStateProvider(
    val dalleRia: FeedPrefs,
    userManager: UserSync,
) {
    val noFriendsViewState = MutableStateFlow(
        userManager.user.value.friendsCount == 0
            && !dalleRia.sharedPrefs.prefs.getBoolean("has_dismiss_no_friends_view", false)
    )
    val noFriendsViewStateFlow = noFriendsViewState
}
