/*
 * Sealed event type; its only case signals a placed bet.
 */
package app.brateno

sealed class BetEvent {
    data object OnBetPlaced : BetEvent()
}
