/*
 * Returns the given friend unchanged, for callers already holding FriendInfo.
 */
package invite

import friends.FriendInfo

object IdentityMapper : Function1<FriendInfo, FriendInfo> {
    override fun invoke(friend: FriendInfo): FriendInfo = friend
}
