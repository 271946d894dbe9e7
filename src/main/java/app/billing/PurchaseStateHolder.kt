/*
 * Holds the current purchase state, which is null until set; writers update mutableState while
 * readers observe the read-only state view.
 */
package app.billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rewards.Reward as PurchaseState

class PurchaseStateHolder {
    val mutableState = MutableStateFlow<PurchaseState?>(null)
    val state: StateFlow<PurchaseState?> = mutableState.asStateFlow()
}
