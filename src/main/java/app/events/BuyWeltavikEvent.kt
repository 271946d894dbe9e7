package app.events

import app.boost.BonusLevel
import app.boost.toLabel
import app.logging.AnalyticsEvent

/**
 * Same "buy item" event as other purchases; "type" marks it as weltavik.
 */
class BuyWeltavikEvent(price: String, bonusLevel: BonusLevel) :
    AnalyticsEvent("buy item", mapOf(
            "type" to "weltavik",
            "price" to price,
            "weltavik subtype" to bonusLevel.toLabel()
    ))
