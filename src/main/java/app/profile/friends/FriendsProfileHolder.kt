package app.profile.friends

import flow.Flow
import flow.map
import friends.FriendsManager

class FriendsProfileHolder(friendsManager: FriendsManager) {

    /**
     * Emits true whenever the observed request list is non-empty, and false when it is empty.
     */
    val friendsFlow: Flow<Boolean> = friendsManager.observeRequests().map {
        it.isNotEmpty()
    }
}
