/*
 * Links matching .*avatar_collection/(.*) map to AvatarCollectionDeeplinkResponse built from the
 * lambda's argument.
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.AvatarCollectionDeeplinkResponse

class AvatarCollectionRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*avatar_collection/(.*)"),
    lambda = { AvatarCollectionDeeplinkResponse(it) }
)
