/*
 * Maps links containing "friend-" to an invite response built from the lambda's string.
 */
package app.routes

import deeplink.InviteFriendDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

/**
 * The group (.*) accepts any text after "friend-", including none.
 */
class FriendRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*friend-(.*)"), {
        InviteFriendDeeplinkResponse(it)
    }
)
