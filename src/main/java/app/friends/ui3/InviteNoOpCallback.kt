/*
 * Provides a shared do-nothing handler for invite item events, used as friendInviteList's default
 * onEvent.
 */
package app.friends.ui3

import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState

internal object InviteNoOpCallback : (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit {
    override fun invoke(metadata: InviteItemState.InviteItemMetadata, itemEvent: InviteItemEvent) {}
}
