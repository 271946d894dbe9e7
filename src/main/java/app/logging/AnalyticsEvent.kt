/*
 * Pairs an event name with optional parameters, which default to null.
 */
package app.logging

open class AnalyticsEvent(
    val name: String,
    val parameters: Map<String, Any>? = null,
)
