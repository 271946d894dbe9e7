/*
 * Holds the arguments of one FriendButton call so the composer can run that call again with the
 * same values on recomposition.
 */
package app.friends.ui2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Recomposes the friend button with the captured arguments
class FriendButtonLambda(@JvmField val modifier: Modifier, @JvmField val friendState: InvitationType, @JvmField val enabled: Boolean, @JvmField val onClick: Function1<InviteItemEvent, Unit>, @JvmField val changed: Int, @JvmField val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // changed or 1 sets the lowest bit before it passes through d1.l2_2.a, so changed=6
        // becomes 7; defaultFlags is passed on unchanged.
        FriendRequestComponents.FriendButton(modifier, friendState, enabled, onClick, composer, d1.l2_2.a(changed or 1), defaultFlags)
    }
}
