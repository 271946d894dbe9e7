// Stand-in for the obfuscated kotlinx-coroutines MutableStateFlow factory.
package t70

import kotlinx.coroutines.flow.MutableStateFlow

object a2_2 {
    @JvmStatic fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
