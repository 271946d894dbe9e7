/*
 * Pairs two false-initialised flags into a ShopAnchor stream that updates on either change.
 */
package app.state

import app.section.ShopAnchor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class FlagPair {
    val first = MutableStateFlow(false)
    val second = MutableStateFlow(false)
    /**
     * Second is listed before first, so ShopAnchor receives second's value as its first argument.
     */
    val combined = combine(second, first) { dismissed, show ->
        ShopAnchor(dismissed, show)
    }
}
