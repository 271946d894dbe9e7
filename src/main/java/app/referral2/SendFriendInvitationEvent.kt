/*
 * Analytics event for sending a friend invitation; the origin value is always set, and the profile
 * origin value, null when no profile origin is given, is added through putPair.
 */
package app.referral2

import app.logging.AnalyticsEvent
import app.logging.AnalyticsParams
import app.ui4.putPair

internal class SendFriendInvitationEvent(
    invitationOrigin: InvitationOriginValue,
    profileOrigin: AnalyticsParams?
) : AnalyticsEvent(
    name = "send friend invitation",
    parameters = mapOf("invitation origin" to invitationOrigin.value)
        .putPair("profile origin" to profileOrigin?.value)
)
