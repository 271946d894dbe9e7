/*
 * Adds a background to the incoming modifier, colored by the invitation state and drawn in the
 * shared default shape, all inside one replaceable group.
 */
package app.friends.ui2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ColorByStateModifier(private val state: InvitationType) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(664262783)
        // Background tint picked by the position of the state in its enum
        val color = when(this@ColorByStateModifier.state.ordinal) {
            // Only ordinals are checked, so reordering InvitationType entries changes which states
            // get which tint.
            0, 2, 7->{
                Color(0xFFF3EBFC)
            }
            4, 5->{
                Color(0xFFF4F4F4)
            }
            else->{
                // Any other ordinal, such as 1, 3 or 6, draws nothing visible.
                Color.Transparent
            }
        }
        val shape = defaultShape
        val composed = modifier.background(color = color, shape = shape)
        composer.endReplaceableGroup()
        return composed
    }
}
