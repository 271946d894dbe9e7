/*
 * Links matching .*squad_detail/(.*) map to SquadDetailsDeeplinkResponse built from the lambda's
 * argument.
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.SquadDetailsDeeplinkResponse

class SquadDetailRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*squad_detail/(.*)"),
    lambda = { SquadDetailsDeeplinkResponse(it) }
)
