/*
 * Implements the effect-handler function type, so an instance can be passed wherever an
 * (InviteFriendsEffect) -> Unit is expected. Each effect becomes one side effect. Showing or
 * hiding the permission popup, and storing a cancel-invite request, run as coroutines in the given
 * scope. Sharing, phone entry and profile navigation run synchronously on the caller's thread
 * through the injected context and callbacks.
 */
package com.selmenix.friends.ui.page

import android.content.Context
import app.media.InviteLinkSharer
import app.privacy.DialogController
import app.privacy.FriendsDialogController
import invite.SetDiscoveryHiddenSuspend
import invite.SetDiscoveryShownSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InviteEffectDispatcher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onPublicProfile: (String) -> Unit,
    private val inviteActions: DialogController,
    private val searchQueryState: FriendsDialogController
) : (InviteFriendsEffect) -> Unit {
    /**
     * Every InviteFriendsEffect subtype has its own branch here, including RefreshEffect, which
     * deliberately does nothing.
     */
    override fun invoke(e: InviteFriendsEffect) {
        when (e) {
            // The popup helpers are suspend calls, so they need a coroutine. If the scope is
            // cancelled first, the show or hide never happens.
            InviteFriendsEffect.DisplayPermissionPopup -> scope.launch {
                SetDiscoveryShownSuspend(inviteActions).setDiscoveryShown()
            }
            InviteFriendsEffect.HidePermissionPopup -> scope.launch {
                SetDiscoveryHiddenSuspend(inviteActions).setDiscoveryHidden()
            }
            is InviteFriendsEffect.DisplayCancelInviteRequest -> scope.launch {
               // The publicId of the invite to cancel is written into messageState, where
               // observers of that state can read it.
               searchQueryState.messageState.value = e.publicId
            }
            is InviteFriendsEffect.ShareInvite -> InviteLinkSharer.shareInvite(context, e.publicId)
            // A request to enter a phone number is handled by the onDismiss callback rather than
            // by any navigation done in this class.
            InviteFriendsEffect.OpenPhoneNumber -> onDismiss()
            is InviteFriendsEffect.OpenPublicProfile -> onPublicProfile(e.publicId)
            // The list is rebuilt from the friends repository, so an accepted item needs nothing
            // more on screen.
            is InviteFriendsEffect.RefreshEffect -> Unit
        }
    }
}
