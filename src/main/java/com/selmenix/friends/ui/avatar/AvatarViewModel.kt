/*
 * Holds the friends tab UI state, starting from placeholder() and replacing it once with a state
 * built from the friend list, and turns friend clicks into one-off events that open a public
 * profile. The list comes in at creation through AvatarViewModelFactory, and the context comes
 * from Hilt.
 */
package com.selmenix.friends.ui.avatar

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.friends.ui3.FriendTabItemState
import friend.card.ProfileFriendTabUiState
import friend.card.buildState
import friend.card.placeholder
import friends.FriendProfileTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarViewModel @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted friends: List<FriendProfileTab>
) : ViewModelBase<ProfileFriendTabUiState, FriendTabEvent>(placeholder()) {

    init {
        // The state is built off the main thread, and the job belongs to viewModelScope, so
        // clearing the ViewModel cancels a build that is still running.
        viewModelScope.launch(Dispatchers.Default) {
            
            val state = buildState(friends, appContext, emptyList())
            updateUiState { state }
        }
    }

    fun onFriendClick(metadata: FriendTabItemState.Metadata) {
        sendUiEffect(FriendTabEvent.OpenPublicProfile(metadata.publicId))
    }

    @AssistedFactory
    interface AvatarViewModelFactory {
        
        fun create(friends: List<FriendProfileTab>): AvatarViewModel
    }
}
