// Stands in for Compose's Modifier under its short name: the real type, its companion (e_2.a_2, itself the empty
// Modifier, a), and ComposedModifierKt's composed with a factory that takes the composer (c_2.b; c_2.a with its
// inspector info first).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.InspectorInfo

typealias e_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.a: Modifier get() = this

object c_2 {
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed(inspectorInfo) { factory(this, currentComposer, 0) }

    fun b(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed { factory(this, currentComposer, 0) }
}
