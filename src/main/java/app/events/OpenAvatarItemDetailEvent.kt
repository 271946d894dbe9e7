/*
 * Logs the opening of an avatar item's detail, keyed by element name and collection id.
 */
package app.events

import app.logging.AnalyticsEvent

class OpenAvatarItemDetailEvent(itemName: String, collectionID: String) :
    AnalyticsEvent("open avatar item detail", mapOf(
            "avatar element name" to itemName,
            "collection id" to collectionID
    ))
