/*
 * Builds click-and-semantics modifiers for an on/off switch. createSwitchModifier turns the
 * checked flag into ToggleableState.On or Off and wraps onCheckedChange in ToggleInvertLambda. It
 * then delegates to createSelectableModifier, which chains clickable with a non-merging semantics
 * block that records that state under SemanticsProperties.ToggleableState. Each result is passed
 * through r2_2.a with NoInspectorInfo.
 */
package app.toggle

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState

object SwitchModifiers {
    fun createSwitchModifier(
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onCheckedChange: (Boolean) -> Unit
    ): Modifier {
        // Example: checked = true gives On, and a later click calls onCheckedChange(false),
        // because ToggleInvertLambda captures this same checked value.
        val state: ToggleableState = if (checked) ToggleableState.On else ToggleableState.Off
        return r2_2.a(Modifier.Companion, NoInspectorInfo,
            createSelectableModifier(state, interactionSource, indication, enabled, role, ToggleInvertLambda(onCheckedChange, checked))
        )
    }

    fun createSelectableModifier(
        state: ToggleableState,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit
    ): Modifier {
        return r2_2.a(Modifier.Companion, NoInspectorInfo,
            Modifier.Companion.clickable(interactionSource, indication, enabled, role = role, onClick = onClick).semantics(
                false, 
                SelectionStateLambda(state)
            )
        )
    }
}
