/*
 * Wraps a cancel callback as a no-argument function that sends InviteItemEvent.CancelRequestClick
 * to it when invoked.
 */
package app.friends.ui2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CancelRequestClickAction(@JvmField val onCancelClick: Function1<InviteItemEvent, Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onCancelClick(InviteItemEvent.CancelRequestClick)
    }
}
