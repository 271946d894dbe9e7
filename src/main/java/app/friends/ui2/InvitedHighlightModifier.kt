/*
 * Adds a 1 dp border in the shared friend request shape to a modifier. Only the Invited state
 * reads the theme colors from the composer and uses warmGreyLight, while all other states take the
 * else branch color.
 */
package app.friends.ui2

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import ui.ComposerGroups
import app.graphics.paint.*

class InvitedHighlightModifier(private val state: InvitationType) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, p1: Composer, p2: Int): Modifier {
        p1.startReplaceableGroup(-1601969471)
        // LocalAppColors is consumed only on this branch, so non-invited items skip the theme
        // lookup entirely.
        val color = if(state == InvitationType.Invited) {
            // Opens the groups the theme colors lookup runs in
            ComposerGroups.startGroups(p1, -1929449773, -1768979967)
            val colors = p1.consume(LocalAppColors)
            p1.endReplaceableGroup()
            colors.warmGreyLight
        }  else {
            k1_2.n
        }
        val shape = FriendRequestComponents.defaultShape
        val composed = modifier.border(width = 1.dp, color = color, shape = shape)
        p1.endReplaceableGroup()
        return composed
    }
}
