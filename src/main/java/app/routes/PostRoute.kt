/*
 * Maps highlights/post links with a numeric id to a post response.
 */
package app.routes

import deeplink.PostDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class PostRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*highlights/post/(\\d+)"), { PostDeeplinkResponse(it) }
)
