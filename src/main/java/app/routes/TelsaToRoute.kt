/*
 * Links matching .*super_pass map to the fixed TelsaToDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.TelsaToDeeplinkResponse

class TelsaToRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*super_pass"),
    response = { TelsaToDeeplinkResponse },
)
