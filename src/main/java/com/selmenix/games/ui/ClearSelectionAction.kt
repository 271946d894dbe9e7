/*
 * Callable that resets the nullable PaywallState held in the given Compose state to null.
 */
package com.selmenix.games.ui

import app.bundle.PaywallState
import androidx.compose.runtime.MutableState

class ClearSelectionAction(private val selectionState: MutableState<PaywallState?>) :
    () -> Unit {
    override fun invoke() {
        selectionState.value = null
    }
}
