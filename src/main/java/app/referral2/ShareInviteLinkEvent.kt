/*
 * Analytics event for sharing the invite link from the referral page, recording the chosen
 * destination's value.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal class ShareInviteLinkEvent(
    invitationDestination: InvitationDestination
) : AnalyticsEvent(
    "share invite link",
    mapOf(
        "origin" to "referral page",
        "destination" to invitationDestination.value
    )
)
