/*
 * Analytics event for opening super pass info; its origin is always "claim".
 */
package app.pass.events

import app.logging.AnalyticsEvent

class OpenTelsaToInfoEvent() : AnalyticsEvent(
    "open super pass info",
    mapOf(
        "super pass pop up origin" to "claim"
    )
)
