/*
 * Joins two false-initialised flags, in declaration order, into a ShopAnchor stream.
 */
package app.state

import app.section.ShopAnchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PairedFlags {
    /**
     * Private, so outside callers can only change the second argument.
     */
    private val first = MutableStateFlow(false)
    val second = MutableStateFlow(false)
    val combined: Flow<ShopAnchor> = combine(first, second) { a, b ->
        ShopAnchor(a, b)
    }
}
