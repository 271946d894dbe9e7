package app.events

import app.logging.AnalyticsEvent

/**
 * Sent when the user unlocks a public leaderboard: its id and name, and whether the unlock came
 * from a tie.
 */
class LeaderboardEvent(
    leaderboardId: String,
    leaderboardName: String,
    isTie: Boolean,
) : AnalyticsEvent(
    "unlock leaderboard",
    mapOf(
        "leaderboard type" to "public",
        "leaderboard id" to leaderboardId,
        "leaderboard name" to leaderboardName,
        "is tie" to isTie,
    ),
)
