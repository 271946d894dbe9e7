/*
 * Builds a "buy item" analytics event whose parameters always carry price, avatarId and type
 * "avatar", adding element, category and subcategory names only when they are non-null.
 */
package avatar.events

import app.logging.AnalyticsEvent

class BuyItemEvent(
    avatarId: String,
    avatarElementName: String?,
    avatarCategoryName: String?,
    avatarSubcategoryName: String?,
    price: Int
) : AnalyticsEvent(
    name = "buy item",
    parameters = mutableMapOf<String, Any>(
        "price" to price,
        "avatarId" to avatarId,
        "type" to "avatar",
    ).also { map ->
        avatarElementName?.let {
            map["avatar element name"] = it
        }
        avatarCategoryName?.let {
            map["avatar category name"] = it
        }
        avatarSubcategoryName?.let {
            map["avatar subcategory name"] = it
        }
    },
)
