package app.referral2

import app.logging.AnalyticsEvent

/**
 * Uses the same InvitationTab value as OpenFriendInvitationPageEvent's destination page.
 */
internal class SwitchFriendInvitationTabEvent(
    tab: InvitationTab
) : AnalyticsEvent(
    eventName = "switch friend invitation tab",
    properties = mapOf("friend invitation tab" to tab.value)
)
