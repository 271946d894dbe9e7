/*
 * Links matching .*games map to the fixed GamesDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.GamesDeeplinkResponse

class GamesRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*games"),
    response = { GamesDeeplinkResponse },
)
