/*
 * Holds a nullable value starting at null, with a writable source and read-only flow.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NullableState {
    val source = MutableStateFlow<Any?>(null)
    val flow = source.asStateFlow()
}
