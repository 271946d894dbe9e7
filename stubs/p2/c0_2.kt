// Stands in for Compose UI's semantics names: SemanticsPropertyReceiver (c0_2, with set under its short name m), the
// SemanticsProperties keys its callers set (v_2: Selected B, ToggleableState C, SelectableGroup f_4, a guessed mapping),
// Role (i_2, the real type) and Modifier.semantics (o_2.a).
package p2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

typealias i_2 = Role

class c0_2(val receiver: SemanticsPropertyReceiver) {
    fun <T> m(key: SemanticsPropertyKey<T>, value: T) = receiver.set(key, value)
}

object v_2 {
    val B = SemanticsProperties.Selected
    val C = SemanticsProperties.ToggleableState
    val f_4 = SemanticsProperties.SelectableGroup
}

object o_2 {
    fun a(m: Modifier, mergeDescendants: Boolean, properties: (c0_2) -> Unit): Modifier =
        m.semantics(mergeDescendants) { properties(c0_2(this)) }
}
