/*
 * Links matching .*store/packs map to the fixed StorePacksDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StorePacksDeeplinkResponse

class StorePacksRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store/packs"),
    response = { StorePacksDeeplinkResponse },
)
