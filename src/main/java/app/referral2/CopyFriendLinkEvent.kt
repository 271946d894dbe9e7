/*
 * Fixed analytics event for copying the friend link from the referral page.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal object CopyFriendLinkEvent : AnalyticsEvent(
    name = "copy friend link",
    parameters = mapOf("origin" to "referral page")
)
