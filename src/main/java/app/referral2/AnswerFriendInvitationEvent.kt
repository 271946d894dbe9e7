/*
 * Analytics event for answering a friend invitation, recording its origin and the answer, each
 * taken from its value field.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal class AnswerFriendInvitationEvent(
    acceptInvitationOrigin: InvitationOrigin,
    answer: InvitationAnswer
) : AnalyticsEvent(
    name = "answer friend invitation",
    parameters = mapOf(
        "accept invitation origin" to acceptInvitationOrigin.value,
        "invitation answer" to answer.value
    )
)
