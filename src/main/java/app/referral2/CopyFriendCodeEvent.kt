package app.referral2

import app.logging.AnalyticsEvent

/**
 * Origin is hard-coded to the referral page for every send.
 */
internal object CopyFriendCodeEvent : AnalyticsEvent(
    eventName = "copy friend code",
    properties = mapOf("origin" to "referral page")
)
