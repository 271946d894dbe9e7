/*
 * An event handler that accepts any InviteItemEvent and ignores it.
 */
package app.friends.ui2

import kotlin.Unit

object ConsumeEventLambda : (InviteItemEvent) -> Unit {
    override fun invoke(event: InviteItemEvent) {
    }
}
