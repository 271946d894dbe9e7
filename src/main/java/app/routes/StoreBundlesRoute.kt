/*
 * Links matching .*store/bundles map to the fixed StoreBundlesDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.StoreBundlesDeeplinkResponse

class StoreBundlesRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*store/bundles"),
    response = { StoreBundlesDeeplinkResponse },
)
