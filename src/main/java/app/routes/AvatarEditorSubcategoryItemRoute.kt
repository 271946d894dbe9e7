/*
 * Links matching the pattern's two capture groups map to AvatarDeeplinkEditorItemResponse, with
 * the subcategory and item ids taken in that order.
 */
package app.routes

import app.deeplink2.RegexDeeplinkMatcher
import deeplink.AvatarDeeplinkEditorItemResponse

class AvatarEditorSubcategoryItemRoute : RegexDeeplinkMatcher(
    regex = Regex(".*avatar/editor/subcategory/(.*)/item/(.*)"),
    action = {
        subcategoryId: String, itemId: String ->
        AvatarDeeplinkEditorItemResponse(subcategoryId, itemId)
    }
)
