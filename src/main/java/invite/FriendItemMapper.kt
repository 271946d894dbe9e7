package invite

import friends.FriendInfo

/**
 * Keeps only publicId from FriendInfo and drops every other field.
 */
private object FriendItemMapper : (FriendInfo) -> FriendItemMetadata {
    override fun invoke(info: FriendInfo): FriendItemMetadata = FriendItemMetadata(
        publicId = info.publicId,
    )
}
