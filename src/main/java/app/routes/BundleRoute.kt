/*
 * Links matching .*bundle/(.*) map to BundleDeeplinkResponse built from the lambda's argument.
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.BundleDeeplinkResponse

class BundleRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*bundle/(.*)"),
    lambda = { BundleDeeplinkResponse(it) }
)
