/*
 * Links matching .*store/collections map to the fixed StoreCollectionsDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StoreCollectionsDeeplinkResponse

class StoreCollectionsRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store/collections"),
    response = { StoreCollectionsDeeplinkResponse },
)
