/*
 * Holds the analytics event named "create squad" for squad creation.
 */
package com.selmenix.squad.tracking

import app.logging.AnalyticsEvent

object CreateSquadTrackingEvent {
    object CreateSquad : AnalyticsEvent("create squad")
}
