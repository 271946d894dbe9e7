package invite

import friends.FriendInfo

internal object ContactsMapper : (FriendInfo) -> FriendInviteItemMetadata {

    override fun invoke(p1: FriendInfo): FriendInviteItemMetadata {
        // Tags the friend by public id as a contacts list entry.
        return FriendInviteItemMetadata(p1.publicId, ListKind.ContactsList)
    }
}
