/*
 * Links matching .*avatar map to the fixed AvatarDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.AvatarDeeplinkResponse

class AvatarRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*avatar"),
    response = { AvatarDeeplinkResponse },
)
