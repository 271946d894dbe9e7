package app.toggle

import a0.w0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.r2_2
import d0.m_2
import p2.i_2
import p2.o_2

object SwitchModifiers {
    fun createSwitchModifier(
        checked: Boolean,
        interactionSource: m_2,
        indication: w0_2?,
        enabled: Boolean,
        role: i_2?,
        onCheckedChange: (Boolean) -> Unit
    ): Modifier {
        // true maps to On and false maps to Off.
        val state: q2.a_2 = if (checked) q2.a_2.On else q2.a_2.Off
        // The click handler flips the captured checked value. A new value only takes effect when
        // this modifier is built again.
        return r2_2.a(Modifier.Companion, r2_2.a_5,
            createSelectableModifier(state, interactionSource, indication, enabled, role, ToggleInvertLambda(onCheckedChange, checked))
        )
    }

    fun createSelectableModifier(
        state: q2.a_2,
        interactionSource: m_2,
        indication: w0_2?,
        enabled: Boolean,
        role: i_2?,
        onClick: () -> Unit
    ): Modifier {
        // Click handling is joined to a block that records state through SelectionStateLambda.
        return r2_2.a(Modifier.Companion, r2_2.a_5,
            o_2.a(
                androidx.compose.foundation.e_2.b(Modifier.Companion, interactionSource, indication, enabled, role, onClick, 8),
                false, 
                SelectionStateLambda(state)
            )
        )
    }
}
