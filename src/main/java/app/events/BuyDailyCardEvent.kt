/*
 * Logs a "buy item" event of type "daily card"; the card subtype is sent as an Int.
 */
package app.events

import app.logging.AnalyticsEvent

class BuyDailyCardEvent(cardSubtype: Int, cardId: String, price: String) :
    AnalyticsEvent("buy item", mapOf(
            "card id" to cardId,
            "price" to price,
            "type" to "daily card",
            "card subtype" to cardSubtype
    ))
