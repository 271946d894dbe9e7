/*
 * Sealed set of paywall outcomes; only NeededDiamonds carries an amount.
 */
package app.bundle

sealed class PaywallState {
    data class NeededDiamonds(
        val value: Int,
    ) : PaywallState()

    data object MoreDiamonds : PaywallState()

    data object NotEnoughDiamonds : PaywallState()
}
