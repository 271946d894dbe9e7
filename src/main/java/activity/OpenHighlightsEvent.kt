/*
 * A single "open highlights" event instance that is given no properties.
 */
package activity

import app.logging.AnalyticsEvent

object OpenHighlightsEvent : AnalyticsEvent(
    "open highlights",
)
