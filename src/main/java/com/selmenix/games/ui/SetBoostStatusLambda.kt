/*
 * Callable that sets the held Compose paywall state to MoreDiamonds, notifying anything that reads
 * that state.
 */
package com.selmenix.games.ui

import app.bundle.PaywallState
import androidx.compose.runtime.MutableState

class SetBoostStatusLambda(private val boostStatusState: MutableState<PaywallState>) : () -> Unit {
    override fun invoke() {
        boostStatusState.value = PaywallState.MoreDiamonds
    }
}
