/*
 * Builds the "leave highlights" event with the visit duration and viewed post count.
 */
package activity

import app.logging.AnalyticsEvent

class LeaveHighlightsEvent(
    duration: Long,
    nbPostViewed: Int,
) : AnalyticsEvent(
    "leave highlights",
    mapOf(
        "duration" to duration,
        "nb post viewed" to nbPostViewed,
    ),
)
