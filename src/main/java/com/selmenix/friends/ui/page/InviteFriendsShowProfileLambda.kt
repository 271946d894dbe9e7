/*
 * Suspend callback that opens a public profile: for FriendInviteItemMetadata items it emits
 * OpenPublicProfile with the item's public id, and it does nothing for other metadata types.
 */
package com.selmenix.friends.ui.page

import invite.FriendInviteItemMetadata
import app.friends.ui2.InviteItemState.InviteItemMetadata
import kotlinx.coroutines.CoroutineScope

class InviteFriendsShowProfileLambda(
    private val action: InviteItemMetadata,
    private val viewModel: InviteFriendsTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (action !is FriendInviteItemMetadata) {
            return
        }
        viewModel.sendUiEffect(
            InviteFriendsEffect.OpenPublicProfile(action.publicId)
        )
    }
}
