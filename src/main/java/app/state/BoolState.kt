/*
 * Keeps a false-initialised boolean, writable via source and read-only via flow.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BoolState {
    val source = MutableStateFlow(false)
    val flow = source.asStateFlow()
}
