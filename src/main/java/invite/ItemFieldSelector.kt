/*
 * Gives a friend's contactName for field selection, turning null into an empty string.
 */
package invite

import friends.FriendInfo

internal object ItemFieldSelector : (FriendInfo) -> String { override fun invoke(friend: FriendInfo) = friend.contactName.orEmpty() }
