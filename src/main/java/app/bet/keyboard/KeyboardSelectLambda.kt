/*
 * Adapts a selection callback into an action that reports the Keyboard origin.
 */
package app.bet.keyboard

import app.analytics.events.SelvaTiaOrigin

class KeyboardSelectLambda(private val onSelect: (SelvaTiaOrigin) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(SelvaTiaOrigin.Keyboard)
    }
}
