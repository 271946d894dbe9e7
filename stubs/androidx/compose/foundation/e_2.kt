// Stands in for Compose's ClickableKt: plain clickable with its $default mask (c).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object e_2 {
    fun c(m: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(enabled = ((mask and 1) != 0) || enabled, onClick = onClick)
}
