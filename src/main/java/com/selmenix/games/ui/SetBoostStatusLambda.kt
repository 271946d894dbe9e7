package com.selmenix.games.ui

import app.bundle.PaywallState
import runtime.MutableState2

class SetBoostStatusLambda(private val boostStatusState: MutableState2<PaywallState>) : () -> Unit {
    override fun invoke() {
        // Writes MoreDiamonds whatever the prior value, so repeats change nothing further.
        boostStatusState.value = PaywallState.MoreDiamonds
    }
}
