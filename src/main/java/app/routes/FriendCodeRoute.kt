/*
 * Links matching .*friend_code map to the fixed FriendCodeDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.FriendCodeDeeplinkResponse

class FriendCodeRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*friend_code"),
    response = { FriendCodeDeeplinkResponse },
)
