/*
 * Maps live/ links to a live content response built from the lambda's string.
 */
package app.routes

import deeplink.LiveContentDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class LiveRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*live/(.*)"), { LiveContentDeeplinkResponse(it) }
)
