package analytics

import app.logging.Analytics

/**
 * Sends a named product event, with optional properties, to the analytics tracker
 * ([Analytics.Tracker]). The screens call it under several names; all of them send an event.
 */
object AppLogger {
    val instance: AppLogger get() = this

    fun logEvent(name: String, properties: Map<String, Any?>? = null) {
        Analytics.Tracker.logEvent(name, properties?.let { props -> buildMap { props.forEach { (k, v) -> if (v != null) put(k, v) } } })
    }

    fun track(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun log(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun d(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun info(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun error(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun logInfo(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun logError(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun logAction(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun logScreen(name: String, properties: Map<String, Any?>? = null) = logEvent(name, properties)

    fun increment(name: String) = logEvent(name)
}
