package app.requests

import app.logging.AnalyticsEvent

/**
 * Analytics event that reports only the user type taken from the given state.
 */
class SendDranoVioInvitationRequest(type: AvatarFrameSettingsState) :
    AnalyticsEvent(
        name = "send private challenge invitation",
        props = mapOf(
            "user type" to type.userType
        )
    )
