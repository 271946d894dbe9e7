/*
 * Singleton analytics event for opening the leagues list, given only a name.
 */
package app.league.actions

import app.logging.AnalyticsEvent

object OpenLeaguesList : AnalyticsEvent("open leagues list")
