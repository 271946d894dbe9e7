/*
 * Maps links ending in "leaderboards", with no trailing path, to the fixed leaderboards list
 * response.
 */
package app.routes

import deeplink.LeaderboardsDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class LeaderboardsRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*leaderboards"), { LeaderboardsDeeplinkResponse }
)
