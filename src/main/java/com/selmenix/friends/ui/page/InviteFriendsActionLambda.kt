/*
 * Handles a click on an invite list item as a suspend callback, and acts only when the item is a
 * FriendInviteItemMetadata. AddClick logs a send-invitation analytics event tagged with the list
 * the item came from, then replaces the stored friend request for that public id. AcceptedClick
 * asks the view model to refresh that id.
 */
package com.selmenix.friends.ui.page

import app.friends.FriendRequestData
import app.friends.FriendSearchMode
import invite.FriendInviteItemMetadata
import invite.ListKind
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState.InviteItemMetadata
import kotlinx.coroutines.CoroutineScope
import app.logging.Analytics
import app.referral2.InvitationOriginValue
import app.referral2.SendFriendInvitationEvent

class InviteFriendsActionLambda(
    private val action: InviteItemMetadata,
    private val mode: InviteItemEvent,
    private val viewModel: InviteFriendsTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The smart cast to FriendInviteItemMetadata below relies on this check; items with any
        // other metadata type are ignored.
        if (action !is FriendInviteItemMetadata) {
            return
        }

        val publicId = action.publicId
        when (mode) {
            InviteItemEvent.AddClick -> {
                // Exhaustive when without else: a new ListKind value must be mapped here or this
                // stops compiling.
                val origin = when (action.origin) {
                    ListKind.Recommendations -> InvitationOriginValue.Recommendations
                    ListKind.ContactsList -> InvitationOriginValue.ContactsList
                }

                Analytics.trackEvent(SendFriendInvitationEvent(origin, null))

                // Whatever request was stored for this id is replaced by one in SEARCH mode with a
                // null second field.
                viewModel.friendsManager.replaceRequest(
                    publicId,
                    FriendRequestData(FriendSearchMode.SEARCH, null),
                )
            }

            // Any event other than AddClick and AcceptedClick falls to the else branch and does
            // nothing.
            InviteItemEvent.AcceptedClick ->
                viewModel.sendUiEffect(InviteFriendsEffect.RefreshEffect(publicId))

            else -> Unit
        }
    }
}
