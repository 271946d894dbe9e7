/*
 * Analytics event for a tap on a subscription buy button, carrying the chosen product id.
 */
package app.analytics.events

import app.logging.AnalyticsEvent

class TapBuySubscriptionEvent(
    productId: String
): AnalyticsEvent(
    name = "tap buy subscription",
    parameters = mapOf(
        "product id" to productId
    )
)
