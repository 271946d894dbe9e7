/*
 * Analytics event "open pass", recording only the id of the opened pass.
 */
package app.pass.events

import app.logging.AnalyticsEvent

class OpenPassEvent(
    passID: String,
) : AnalyticsEvent(
    "open pass",
    mapOf(
        "pass id" to passID,
    )
)
