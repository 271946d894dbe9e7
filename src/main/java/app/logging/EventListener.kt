/*
 * Declares the single callback that receives each analytics event.
 */
package app.logging

interface EventListener {
    fun onEvent(event: AnalyticsEvent)
}
