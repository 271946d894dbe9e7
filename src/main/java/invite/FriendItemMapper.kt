/*
 * Converts a FriendInfo to row metadata, keeping only its public id.
 */
package invite

import friends.FriendInfo

internal object FriendItemMapper : (FriendInfo) -> FriendItemMetadata {
    override fun invoke(info: FriendInfo): FriendItemMetadata = FriendItemMetadata(
        publicId = info.publicId,
    )
}
