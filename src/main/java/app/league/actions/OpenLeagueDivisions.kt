/*
 * Singleton analytics event named "open league divisions", given only a name.
 */
package app.league.actions

import app.logging.AnalyticsEvent

object OpenLeagueDivisions : AnalyticsEvent("open league divisions")
