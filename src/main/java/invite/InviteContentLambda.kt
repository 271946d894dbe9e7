/*
 * Stores one call to InviteFriendsScreen so Compose can run it again later with the same modifier,
 * callbacks and flag bits it was built with.
 */
package invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class InviteContentLambda(
    private val changedBits: Int,
    private val defaultBits: Int,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val onValueChange: Function1<String, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Recomposes the screen with the same arguments.
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedBits, not from the changed argument. Setting the
        // lowest bit marks this call as one that Compose must run again instead of skipping.
        InviteFriendsScreen(
            updateChangedFlags(changedBits or 1),
            defaultBits,
            composer,
            modifier = modifier,
            onClick = onClick,
            onValueChange = onValueChange
        )
    }
}
