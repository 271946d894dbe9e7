/*
 * Maps links ending in "pass" to the fixed pass response.
 */
package app.routes

import deeplink.PassDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class PassRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*pass"), { PassDeeplinkResponse }
)
