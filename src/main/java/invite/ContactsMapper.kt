/*
 * Maps a friend to invite-row metadata keyed by its public id and tagged as a contacts-list entry.
 */
package invite

import friends.FriendInfo

internal object ContactsMapper : (FriendInfo) -> FriendInviteItemMetadata {

    override fun invoke(friend: FriendInfo): FriendInviteItemMetadata {
        return FriendInviteItemMetadata(friend.publicId, ListKind.ContactsList)
    }
}
