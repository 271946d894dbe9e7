/*
 * Analytics event for showing box details, recording the box id, origin and offer flag.
 */
package app.box.events

import app.logging.AnalyticsEvent

data class ShowDetails(val boxId: String, val origin: String, val hasOffer: Boolean) : AnalyticsEvent(
    name = "show box detail",
    mapOf(
        "box id" to boxId,
        "show box origin" to origin,
        "has offer" to hasOffer,
    )
)
