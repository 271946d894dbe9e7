/*
 * The capture group takes six or more letters or digits after "squad-".
 */
package app.routes

import app.deeplink.RegexLambdaDeeplinkMatcher
import deeplink.InviteSquadDeeplinkResponse

class SquadLinkRoute : RegexLambdaDeeplinkMatcher(
    regex = Regex(".*squad-([a-zA-Z0-9]{6,}).*"),
    lambda = { InviteSquadDeeplinkResponse(it) }
)
