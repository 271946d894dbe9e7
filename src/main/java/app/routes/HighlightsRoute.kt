/*
 * Links matching .*highlights map to the fixed HighlightsDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.HighlightsDeeplinkResponse

class HighlightsRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*highlights"),
    response = { HighlightsDeeplinkResponse },
)
