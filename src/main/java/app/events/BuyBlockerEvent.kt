/*
 * Logs a "buy item" event of type "blocker", with the bonus level's label as its subtype.
 */
package app.events

import app.boost.BonusLevel
import app.boost.toLabel
import app.logging.AnalyticsEvent

class BuyBlockerEvent(price: String, bonusLevel: BonusLevel) :
    AnalyticsEvent("buy item", mapOf(
            "type" to "blocker",
            "price" to price,
            "blocker subtype" to bonusLevel.toLabel()
    ))
