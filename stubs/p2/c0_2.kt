// Stands in for Compose UI's SemanticsPropertyReceiver (c0_2, with set under its short name m), as l3.v0_2 and the
// receiver type of its caller still name it.
package p2

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class c0_2(val receiver: SemanticsPropertyReceiver) {
    fun <T> m(key: SemanticsPropertyKey<T>, value: T) = receiver.set(key, value)
}
