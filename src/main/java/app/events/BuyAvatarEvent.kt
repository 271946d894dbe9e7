/*
 * Builds the shared "buy item" analytics event for an avatar purchase, with "type" fixed to
 * "avatar".
 */
package app.events

import app.logging.AnalyticsEvent

/**
 * The rarity is sent through its value under the "branodor subtype" key.
 */
class BuyAvatarEvent(name: String,
                     categoryName: String,
                     subCategoryName: String,
                     rarity: Rarity,
                     price: String,
                     itemId: String) :
    AnalyticsEvent("buy item", mapOf(
            "branodor subtype" to rarity.value,
            "avatar category name" to categoryName,
            "avatar element name" to name,
            "avatar subcategory name" to subCategoryName,
            "avatarId" to itemId,
            "price" to price,
            "type" to "avatar"
    ))
