/*
 * Provides a do-nothing item-click listener, the default onClick for friendInviteList.
 */
package app.friends.ui3

import app.friends.ui2.InviteItemState

internal object InviteNoOpListener : (InviteItemState.InviteItemMetadata) -> Unit {
    override fun invoke(metadata: InviteItemState.InviteItemMetadata) {}
}
