/*
 * Analytics event for opening league info, keyed by the league's tracking name.
 */
package app.league.actions

import app.logging.AnalyticsEvent

data class OpenLeagueInfo(val leagueTrackingName: String) : AnalyticsEvent(
    name = "open league info",
    parameters = mapOf("league" to leagueTrackingName)
)
