/*
 * Sends an OpenPublicProfile UI effect for a FriendItemMetadata with a non-null publicId, and
 * otherwise does nothing.
 */
package invite

import app.friends.ui2.InviteItemState.InviteItemMetadata

internal suspend fun EmitSelectedUserEffectJob(item: InviteItemMetadata, viewModel: FriendInviteViewModel) {
    val selectedItem = (item as? FriendItemMetadata) ?: return
    val uid = selectedItem.publicId ?: return

    viewModel.sendUiEffect(FriendsTabAction.OpenPublicProfile(uid))
}
