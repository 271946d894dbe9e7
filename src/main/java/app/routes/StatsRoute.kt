/*
 * Maps links ending in profile/stats to the fixed stats response.
 */
package app.routes

import deeplink.StatsDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class StatsRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*profile/stats"), { StatsDeeplinkResponse }
)
