/*
 * Maps leaderboard_detail links to a leaderboard detail response built from the lambda's string.
 */
package app.routes

import deeplink.LeaderboardDetailDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class LeaderboardDetailRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*leaderboard_detail/(.*)"), {
        LeaderboardDetailDeeplinkResponse(it)
    }
)
