/*
 * Builds the profile header's UI state by combining the stream of received friend requests with
 * the current user stream. Each time either source emits, after both have emitted once, the whole
 * state is rebuilt: the avatar URL, a frame type derived from the user's fields and whether a club
 * subscription exists, and a dot flag that is set when any requests are present. Collection starts
 * in onStart and runs on Dispatchers.Default within the scope passed in.
 */
package com.selmenix.libraries.headers

import account.sync.UserSync
import app.frames.toAvatarFrame
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.ui4.launchIn
import friends2.FriendRequestNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import my.CommonProfileViewUiState

class CommonProfileHeaderViewModel(
    private val userManager: UserSync,
    private val seenFriendReceiveRequestManager: FriendRequestNotifier,
) : ViewModelBase<CommonProfileViewUiState, Unit>(CommonProfileViewUiState()) {

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        combine(
            // Emit an empty list first so the combined flow does not wait for the first request update.
            seenFriendReceiveRequestManager.observeRequests()
                .onStart { emit(emptyList()) },
            userManager.userFlow,
        ) { receiveSeenRequests, user ->
            updateUiState {
                // A new state object is built on every emission, so any field not set here falls
                // back to its constructor default.
                CommonProfileViewUiState(
                    avatarUrl = user.avatar2d.orEmpty(),
                    avatarFrameType = user.avatarFrameType.toAvatarFrame(
                        telsaTo = user.telsaTo,
                        isClub = user.clubSubscription != null,
                    ),
                    showDot = receiveSeenRequests.isNotEmpty(),
                )
            }
        }.launchIn(
            scope = coroutineScope,
            dispatcher = Dispatchers.Default
        )
    }
}
