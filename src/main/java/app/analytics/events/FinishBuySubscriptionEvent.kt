/*
 * Builds the analytics event sent when the subscription purchase flow ends, with the result status
 * and trial flag, then adds the product id and error description through putPair.
 */
package app.analytics.events

import app.logging.AnalyticsEvent
import app.ui4.putPair

class FinishBuySubscriptionEvent(
    itemPurchased: String?,
    error: String?,
    success: BuySubscriptionResult,
    isTrial: Boolean
): AnalyticsEvent(
    name = "finish buy subscription flow",
    parameters = mapOf(
        "subscription buy status" to success.value,
        "with trial" to isTrial
    ).putPair(
        "product id" to itemPurchased
    ).putPair(
        "fail subscription description" to error
    )
)
