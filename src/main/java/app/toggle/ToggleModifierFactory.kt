package app.toggle

import a0.w0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.r2_2
import d0.m_2
import p2.c0_2
import p2.i_2
import p2.o_2
import p2.v_2

object ToggleModifierFactory {
    fun createToggleModifier(
        modifier: Modifier,
        checked: Boolean,
        interactionSource: m_2,
        indication: w0_2?,
        enabled: Boolean,
        role: i_2?,
        onToggle: () -> Unit
    ): Modifier {
        // Click handling is joined to a block that passes v_2.B and checked to m. Checked is
        // captured when the modifier is built.
        return r2_2.a(modifier, r2_2.a_5,
            o_2.a(
                androidx.compose.foundation.e_2.b(Modifier.Companion, interactionSource, indication, enabled, role, onToggle, 8),
                false, 
                object : Function1<c0_2, Unit> { override fun invoke(receiver: c0_2) { receiver.m(v_2.B, checked) } }
            )
        )
    }
}
