/*
 * Fixed analytics event for copying the friend code from the referral page.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal object CopyFriendCodeEvent : AnalyticsEvent(
    name = "copy friend code",
    parameters = mapOf("origin" to "referral page")
)
