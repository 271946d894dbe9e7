/*
 * Links matching .*store map to the fixed StoreDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StoreDeeplinkResponse

class StoreRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store"),
    response = { StoreDeeplinkResponse },
)
