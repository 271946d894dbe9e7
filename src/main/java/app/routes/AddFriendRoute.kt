/*
 * Links matching .*add_friend map to the fixed AddFriendDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.AddFriendDeeplinkResponse

class AddFriendRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*add_friend"),
    response = { AddFriendDeeplinkResponse },
)
