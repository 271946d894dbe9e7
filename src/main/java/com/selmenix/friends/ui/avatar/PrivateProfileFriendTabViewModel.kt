/*
 * Keeps the friends tab's UI state current and turns clicks into one-time events. The friends flow
 * and the pending requests flow are combined. combine waits until both have emitted once, so until
 * then the state stays the placeholder. After that, every emission from either flow sorts the
 * friends by name, rebuilds the whole state with the context for localization, and replaces the UI
 * state. The collection is launched in viewModelScope with Dispatchers.Default passed.
 */
package com.selmenix.friends.ui.avatar

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui4.launchCollection
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.friends.ui3.FriendTabItemState
import friend.card.ProfileFriendTabUiState
import friend.card.buildState
import friend.card.placeholder
import friends.FriendProfileTab
import friends2.FriendsRepository
import friends2.FriendsRepository2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine

class PrivateProfileFriendTabViewModel(
    val appContext: Context,
    friendsManager: FriendsRepository2,
    friendReceiveRequestManager: FriendsRepository,
) : ViewModelBase<ProfileFriendTabUiState, FriendTabEvent>(placeholder()) {



    init {

        friendsManager.friendsMappedFlow
            .combine(friendReceiveRequestManager.pendingChallenges){friendsProfile, challenges ->
                val sortedFriendProfileTabs = friendsProfile.sortedWith(NameComparator())
                val state = buildState(
                    friendsTabs = sortedFriendProfileTabs,
                    localization = appContext,
                    requests = challenges
                )
                updateUiState { state }
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

    fun onFriendClick(metadata: FriendTabItemState.Metadata) {
        sendUiEffect(FriendTabEvent.OpenPublicProfile(metadata.publicId))
    }

    /** The pending-requests banner hands on to the caller, which opens the friends page. */
    fun onRequestClick() {
        sendUiEffect(FriendTabEvent.Dismissed)
    }

    /**
     * Orders by lowercased name. For example, "alice" and "Bob" compare as "alice" < "bob", so
     * alice comes first, whereas a plain comparison would put "Bob" first because 'B' sorts before
     * 'a'.
     */
    class NameComparator : Comparator<FriendProfileTab> {
        override fun compare(o1: FriendProfileTab, o2: FriendProfileTab): Int {
            // Locale.ROOT makes lowercasing the same on every device locale. For example, a
            // Turkish locale would otherwise map 'I' to a dotless 'ı'.
            val firstName = o1.name.lowercase(Locale.ROOT)
            val secondName = o2.name.lowercase(Locale.ROOT)
            return compareValues(firstName, secondName)
        }
    }
}
