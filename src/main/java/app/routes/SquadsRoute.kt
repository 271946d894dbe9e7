package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.SquadsDeeplinkResponse

/**
 * Unlike most routes, a "/" is required right before "squads".
 */
class SquadsRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*/squads"),
    response = { SquadsDeeplinkResponse }
)
