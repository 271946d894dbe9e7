/*
 * Analytics event for switching the friend invitation tab, recording the new tab's value.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal class SwitchFriendInvitationTabEvent(
    tab: InvitationTab
) : AnalyticsEvent(
    name = "switch friend invitation tab",
    parameters = mapOf("friend invitation tab" to tab.value)
)
