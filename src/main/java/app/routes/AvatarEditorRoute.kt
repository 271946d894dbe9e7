/*
 * Links matching .*avatar/editor map to the fixed AvatarEditorDeeplinkResponse.
 */
package app.routes

import app.deeplink.RegexPredicateDeeplinkMatcher
import deeplink.AvatarEditorDeeplinkResponse

class AvatarEditorRoute : RegexPredicateDeeplinkMatcher(
    regex = Regex(".*avatar/editor"),
    response = { AvatarEditorDeeplinkResponse },
)
