package invite

import friends.FriendInfo

/**
 * Selects contactName, which may be null.
 */
internal object ItemFieldSelector : (FriendInfo) -> Any? { override fun invoke(it: FriendInfo) = it.contactName }
