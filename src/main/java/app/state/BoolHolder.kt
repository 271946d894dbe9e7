/*
 * Holds a boolean starting false: writers update source, readers collect flow.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BoolHolder {
    val source = MutableStateFlow(false)
    val flow = source.asStateFlow()
}
