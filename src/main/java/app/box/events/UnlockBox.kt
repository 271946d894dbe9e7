/*
 * Analytics event "unlock box" whose only property is the box id.
 */
package app.box.events

import app.logging.AnalyticsEvent

data class UnlockBox(val boxId: String) : AnalyticsEvent("unlock box", mapOf("box id" to boxId))
