/*
 * Maps a friend item to its metadata publicId, the value onFriendClick sends.
 */
package com.selmenix.friends.ui.avatar

import app.friends.ui3.FriendTabItemState

internal object AvatarSourceSelector : (FriendTabItemState) -> Any? {

    override fun invoke(it: FriendTabItemState) = it.metadata.publicId
}
