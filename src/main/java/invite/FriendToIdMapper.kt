/*
 * Maps a friend to row metadata holding only its public id.
 */
package invite

import friends.FriendInfo

internal object FriendToIdMapper : Function1<FriendInfo, FriendItemMetadata> {
    override fun invoke(friend: FriendInfo): FriendItemMetadata = FriendItemMetadata(friend.publicId)
}
