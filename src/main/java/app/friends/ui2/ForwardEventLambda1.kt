/*
 * Turns a two-argument handler into an event callback by passing the owner's metadata, read afresh
 * on each event.
 */
package app.friends.ui2

import kotlin.Unit

class ForwardEventLambda1(private val block: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit, private val owner: InviteItemState) : (InviteItemEvent) -> Unit {
    override fun invoke(event: InviteItemEvent) {
        block(owner.metadata, event)
    }
}
