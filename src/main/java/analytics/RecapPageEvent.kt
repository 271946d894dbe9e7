package analytics

import app.logging.AnalyticsEvent

/** A recap page shown: its outcome ("Day" for the closing page), whether more pages follow or precede it, and the game it shows. */
class RecapPageEvent(showoff: String, last: Boolean, first: Boolean, origin: String) : AnalyticsEvent(
    "recap page",
    mapOf("showoff" to showoff, "last" to last, "first" to first, "origin" to origin),
)
