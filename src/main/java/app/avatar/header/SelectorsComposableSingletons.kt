package app.avatar.header

import d1.*
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import d1.m_2
import e0.g2_2
import f0.b_2
import l1.a_2

/**
 * Both contents skip when changed & 0x51 equals 16 and skipping is allowed. Otherwise each emits
 * one spacer of width 8.
 */
internal object SelectorsComposableSingletons {
    val firstSpacerItem = a_2(SpacerItemContent, false, -1522528487)

    val secondSpacerItem = a_2(SpacerItemContentAlt, false, -1049000382)

    object SpacerItemContent : (b_2, m_2, Int) -> Unit {
        override fun invoke(itemScope: b_2, composer: m_2, changed: Int) {
            // Skip when nothing changed and the composer allows skipping.
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                g2_2.a(Modifier.width(8.dp), composer)
            }
        }
    }

    object SpacerItemContentAlt : (b_2, m_2, Int) -> Unit {
        override fun invoke(itemScope: b_2, composer: m_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.h()) {
                composer.B()
            } else {
                g2_2.a(Modifier.width(8.dp), composer)
            }
        }
    }
}
