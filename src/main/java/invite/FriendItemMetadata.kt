/*
 * Row metadata that identifies an invite row by its public id.
 */
package invite

import app.friends.ui2.InviteItemState

internal data class FriendItemMetadata(
    val publicId: String,
) : InviteItemState.InviteItemMetadata
