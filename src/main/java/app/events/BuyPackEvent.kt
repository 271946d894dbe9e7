/*
 * Logs a "buy item" event of type "pack" with the pack id and price.
 */
package app.events

import app.logging.AnalyticsEvent

class BuyPackEvent(id: String, price: String) :
    AnalyticsEvent("buy item", mapOf(
            "type" to "pack",
            "packId" to id,
            "price" to price
    ))
