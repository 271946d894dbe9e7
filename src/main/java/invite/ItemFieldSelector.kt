package invite

import friends.FriendInfo

/**
 * Selects contactName, which may be null.
 */
internal object ItemFieldSelector : (FriendInfo) -> String { override fun invoke(it: FriendInfo) = it.contactName.orEmpty() }
