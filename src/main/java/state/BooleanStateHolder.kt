/*
 * Holds one mutable, observable visibility flag that starts false.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

class BooleanStateHolder {
    val visibility = MutableStateFlow(false)
}
