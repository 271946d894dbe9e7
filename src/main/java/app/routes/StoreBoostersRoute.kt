/*
 * Links matching .*store/boosters map to the fixed StoreBoostersDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StoreBoostersDeeplinkResponse

class StoreBoostersRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store/boosters"),
    response = { StoreBoostersDeeplinkResponse },
)
