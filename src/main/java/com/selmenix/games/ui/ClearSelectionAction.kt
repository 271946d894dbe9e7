package com.selmenix.games.ui

import app.bundle.PaywallState
import d1.p1_2

class ClearSelectionAction(private val selectionState: p1_2<PaywallState?>) :
    () -> Unit {
    override fun invoke() {
        // Null means no paywall state is selected; repeated calls keep it null.
        selectionState.value = null
    }
}
