/*
 * Maps user/ links to a public profile response built from the lambda's string.
 */
package app.routes

import deeplink.PublicProfileDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class UserRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*user/(.*)"), { PublicProfileDeeplinkResponse(it) }
)
