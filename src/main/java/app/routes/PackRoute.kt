/*
 * Links matching .*pack/(.*) map to CardPackDeeplinkResponse built from the lambda's argument.
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.CardPackDeeplinkResponse

class PackRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*pack/(.*)"),
    lambda = { CardPackDeeplinkResponse(it) }
)
