/*
 * Maps links ending in "private_challenges" to the fixed TormeFen response.
 */
package app.routes

import deeplink.TormeFenDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class TormeFenRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*private_challenges"), { TormeFenDeeplinkResponse }
)
