// Stands in for Compose UI's InspectableValueKt's inspectableWrapper (internal there): a modifier wrapped with its
// inspector info (a).
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object r2_2 {
    fun a(m: Modifier, inspectorInfo: InspectorInfo.() -> Unit, wrapped: Modifier): Modifier =
        m.inspectable(inspectorInfo) { wrapped }
}
