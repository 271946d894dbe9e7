package app.referral2

import app.logging.AnalyticsEvent

/**
 * Shared instance whose origin never varies from the referral page.
 */
internal object CopyFriendLinkEvent : AnalyticsEvent(
    eventName = "copy friend link",
    properties = mapOf("origin" to "referral page")
)
