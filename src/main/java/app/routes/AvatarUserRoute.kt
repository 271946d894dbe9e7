/*
 * Links matching .*avatar/user/(.*) map to AvatarUserDeeplinkResponse built from the lambda's
 * argument.
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.AvatarUserDeeplinkResponse

class AvatarUserRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*avatar/user/(.*)"),
    lambda = { AvatarUserDeeplinkResponse(it) }
)
