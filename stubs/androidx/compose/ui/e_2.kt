// Stands in for Compose's ComposedModifierKt's composed with a factory in its compiled form, taking the composer
// (c_2.b).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object c_2 {
    fun b(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed { factory(this, currentComposer, 0) }
}
