/*
 * Tags an invite item with the invitee's public id and the list it came from.
 */
package invite

import app.friends.ui2.InviteItemState

data class FriendInviteItemMetadata(
    val publicId: String,
    val origin: ListKind
) : InviteItemState.InviteItemMetadata
