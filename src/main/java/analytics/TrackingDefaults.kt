/*
 * Tells which tracking kinds are on. screenViews is a plain parameter, so no property keeps it.
 */
package analytics

class TrackingDefaults @JvmOverloads constructor(
    val sessionEvents: Boolean,
    val appLifecycles: Boolean,
    val deepLinks: Boolean,
    screenViews: Boolean,
)
