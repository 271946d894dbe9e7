// Stands in for Compose UI's InspectableValueKt: NoInspectorInfo (a_5) and Modifier.inspectable wrapping a modifier (a).
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object r2_2 {
    val a_5 = NoInspectorInfo

    fun a(m: Modifier, inspectorInfo: InspectorInfo.() -> Unit, wrapped: Modifier): Modifier =
        m.inspectable(inspectorInfo) { wrapped }
}
