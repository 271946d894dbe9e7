/*
 * Maps leaderboards/ links to a single leaderboard's detail response, or to the list response when
 * the string is empty.
 */
package app.routes

import deeplink.LeaderboardDetailDeeplinkResponse
import deeplink.LeaderboardsDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class LeaderboardRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*leaderboards/(.*)"), {
        /**
         * An empty string, as with a link ending in "leaderboards/", falls back to the list
         * response.
         */
        if (it.isNotEmpty()) LeaderboardDetailDeeplinkResponse(it)
        else LeaderboardsDeeplinkResponse
    }
)
