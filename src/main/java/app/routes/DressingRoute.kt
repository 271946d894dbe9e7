/*
 * Maps any link ending in profile/dressing to the fixed dressing response.
 */
package app.routes

import deeplink.DressingDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class DressingRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*profile/dressing"), { DressingDeeplinkResponse }
)
