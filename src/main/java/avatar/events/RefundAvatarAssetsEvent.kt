/*
 * Logs a "refund avatar assets" event, sending amount as a string.
 */
package avatar.events

import app.logging.AnalyticsEvent

class RefundAvatarAssetsEvent(amount: Int) : AnalyticsEvent(
    name = "refund avatar assets",
    parameters = mapOf("amount refund" to amount.toString()),
)
