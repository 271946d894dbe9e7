// Stands in for the Compose runtime's updateChangedFlags under its readable names (the same work as l2_2.a), and
// MutableIntState (n1_2, the real type) with its int value's setter (g).
package d1

import androidx.compose.runtime.MutableIntState

object ChangedFlags {
    fun updateChangedFlags(flags: Int): Int = l2_2.a(flags)
}

fun updateChangedFlags(flags: Int): Int = l2_2.a(flags)

typealias n1_2 = MutableIntState

fun MutableIntState.g(value: Int) {
    intValue = value
}
