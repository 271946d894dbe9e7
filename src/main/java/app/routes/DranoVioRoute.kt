/*
 * Maps private_challenges links to a detail response when the lambda's string is non-empty, and to
 * the TormeFen response otherwise.
 */
package app.routes

import deeplink.DranoVioDetailDeeplinkResponse
import deeplink.TormeFenDeeplinkResponse
import app.deeplink.RegexLambdaDeeplinkMatcher

class DranoVioRoute : RegexLambdaDeeplinkMatcher(
    Regex(".*private_challenges/(.*)"), {
        /**
         * The group (.*) can match nothing, as in a link ending with "private_challenges/".
         */
        if (it.isNotEmpty()) DranoVioDetailDeeplinkResponse(it)
        else TormeFenDeeplinkResponse
    }
)
