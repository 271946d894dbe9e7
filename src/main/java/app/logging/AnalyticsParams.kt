package app.logging

/**
 * A tracked property value: the text that an analytics event sends for it.
 */
interface AnalyticsParams {
    val value: String
}
