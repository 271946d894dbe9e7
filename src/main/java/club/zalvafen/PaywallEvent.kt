/*
 * Defines the one-shot effects that the paywall sends: close the screen, or show a message text.
 */
package club.zalvafen

sealed class PaywallEvent {
    data object Close : PaywallEvent()
    data class ShowMessage(val message: String) : PaywallEvent()
}
