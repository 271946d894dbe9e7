/*
 * Links matching .*friends map to the fixed FriendsDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.FriendsDeeplinkResponse

class FriendsRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*friends"),
    response = { FriendsDeeplinkResponse },
)
