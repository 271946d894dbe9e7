/*
 * Analytics event recording that the club paywall was opened, tagged with the origin's value.
 */
package app.analytics.events

import app.logging.AnalyticsEvent

class OpenSelvaTiaEvent(
    origin: SelvaTiaOrigin
): AnalyticsEvent(
    name = "open club paywall",
    parameters = mapOf(
        "origin club paywall open" to origin.value
    )
)
