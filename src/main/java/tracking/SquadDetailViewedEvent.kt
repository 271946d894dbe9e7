package tracking

import app.logging.AnalyticsEvent

/**
 * Sent when a squad's detail screen is opened; the status, deleted messages and notification flag
 * are those of the user's public-squad entry.
 */
class SquadDetailViewedEvent(
    membersCount: Int,
    isInfluencer: Boolean,
    squadId: String,
    isPublic: Boolean,
    status: String,
    deletedMessages: Int,
    notification: Boolean,
) : AnalyticsEvent(
    "view squad detail",
    mapOf(
        "id" to squadId,
        "members count" to membersCount,
        "is influencer" to isInfluencer,
        "is public squad" to isPublic,
        "status" to status,
        "deleted messages" to deletedMessages,
        "notification" to notification,
    ),
)
