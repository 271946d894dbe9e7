package app.requests

import app.logging.AnalyticsEvent

/**
 * Analytics event that reports only the user type of the invitation's source.
 */
class SendDranoVioInvitationRequest(requestSource: RequestSourceType) :
    AnalyticsEvent(
        name = "send private challenge invitation",
        parameters = mapOf(
            "user type" to requestSource.userType
        )
    )
