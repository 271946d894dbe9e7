package app.analytics.events

import app.logging.AnalyticsEvent
import app.ui4.putPair

/**
 * Status and trial flag are always in the payload; product id and fail description are added
 * through putPair.
 */
class FinishBuySubscriptionEvent(
    productId: String?,
    failDescription: String?,
    subscriptionBuyStatus: SubscriptionBuyStatus,
    withTrial: Boolean
): AnalyticsEvent(
    name = "finish buy subscription flow",
    payload = mapOf(
        "subscription buy status" to subscriptionBuyStatus.value,
        "with trial" to withTrial
    ).putPair(
        "product id" to productId
    ).putPair(
        "fail subscription description" to failDescription
    )
)
