/*
 * Analytics event for opening the friend invitation page, recording the target tab and the origin
 * by their value fields, plus whether contacts access is granted, as a raw Boolean.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal class OpenFriendInvitationPageEvent(
    destinationInvitationPage: InvitationTab,
    invitationPageOrigin: InvitationPageOrigin,
    hasAccessToContact: Boolean
) : AnalyticsEvent(
    name = "open friend invitation page",
    parameters = mapOf(
        "destination friend invitation page" to destinationInvitationPage.value,
        "friend invitation page origin" to invitationPageOrigin.value,
        "has access to contact" to hasAccessToContact
    )
)
