/*
 * Keeps two composable lambda instances for lazy list items, each created once by
 * composableLambdaInstance with its own key and tracking off. Their content objects have identical
 * bodies that ignore the item scope and draw through g2_2.a with an 8 dp wide modifier.
 */
package app.avatar.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import e0.g2_2

/**
 * Both contents skip when changed & 0x51 equals 16 and skipping is allowed. Otherwise each emits
 * one spacer of width 8.
 */
internal object SelectorsComposableSingletons {
    val firstSpacerItem = composableLambdaInstance(-1522528487, false, SpacerItemContent)

    val secondSpacerItem = composableLambdaInstance(-1049000382, false, SpacerItemContentAlt)

    object SpacerItemContent : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
            // Skip when nothing changed and the composer allows skipping.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                g2_2.a(Modifier.width(8.dp), composer)
            }
        }
    }

    object SpacerItemContentAlt : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
            // Same test as above: changed 0x10 gives 16 and can skip, while changed 0x11 gives 17
            // and always draws the spacer.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                g2_2.a(Modifier.width(8.dp), composer)
            }
        }
    }
}
