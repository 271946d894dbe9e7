/*
 * Implements the listener by ignoring events; it is the composition-local default.
 */
package app.logging

object NoOpEventListener : EventListener {
    override fun onEvent(event: AnalyticsEvent) {
        // no-op
    }
}
