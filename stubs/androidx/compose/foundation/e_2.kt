// Stands in for Compose's ClickableKt: clickable with an interaction source and indication (b), or plain (c).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object e_2 {
    fun b(
        m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: () -> Unit, mask: Int
    ): Modifier = m.clickable(interactionSource, indication, enabled, null, role, onClick)

    fun c(m: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(enabled = ((mask and 1) != 0) || enabled, onClick = onClick)
}
