/*
 * Builds the modifier for a selectable toggle: a clickable that runs onToggle, chained with
 * non-merging semantics that set SemanticsProperties.Selected. Unlike SwitchModifiers, it passes
 * the caller's modifier to r2_2.a instead of Modifier.Companion. onToggle also receives no new
 * value, so the caller must work out the next state.
 */
package app.toggle

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object ToggleModifierFactory {
    /**
     * ToggleModifierLambda calls this on every invocation, so each call gets a semantics block
     * holding the current checked value.
     */
    fun createToggleModifier(
        modifier: Modifier,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onToggle: () -> Unit
    ): Modifier {
        // Click handling is joined to a block that passes SemanticsProperties.Selected and checked to set. Checked is
        // captured when the modifier is built.
        return r2_2.a(modifier, NoInspectorInfo,
            Modifier.Companion.clickable(interactionSource, indication, enabled, role = role, onClick = onToggle).semantics(
                false, 
                object : Function1<SemanticsPropertyReceiver, Unit> { override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.set(SemanticsProperties.Selected, checked) } }
            )
        )
    }
}
