/*
 * Emits true whenever the list from observeRequests is non-empty and false when it is empty, once
 * per emitted list.
 */
package app.profile.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import friends2.FriendRequestNotifier as FriendsManager

class FriendsProfileHolder(friendsManager: FriendsManager) {

    val friendsFlow: Flow<Boolean> = friendsManager.observeRequests().map {
        it.isNotEmpty()
    }
}
