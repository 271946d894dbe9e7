/*
 * A sealed event type with one case, Dismiss, which carries no data.
 */
package app.bet.keyboard

sealed class StakeDismissEvent {
    data object Dismiss : StakeDismissEvent()
}
