/*
 * Turns an enable switch and a list into ShopAnchor values, re-emitting when either updates.
 */
package app.state

import app.section.ShopAnchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ListFlags {
    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val items: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())
    /**
     * Only emptiness counts: an empty list gives false, any element gives true whatever its
     * contents.
     */
    val combined: Flow<ShopAnchor> = combine(this.enabled, this.items) { enabled, items ->
        ShopAnchor(enabled, items.isNotEmpty())
    }
}
