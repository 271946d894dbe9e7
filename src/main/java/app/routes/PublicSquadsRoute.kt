/*
 * Maps links ending in "public_squads" to the fixed public squads response.
 */
package app.routes

import deeplink.PublicSquadsDeeplinkResponse
import app.deeplink.RegexPredicateDeeplinkMatcher

class PublicSquadsRoute : RegexPredicateDeeplinkMatcher(
    Regex(".*public_squads"), { PublicSquadsDeeplinkResponse }
)
