/*
 * Builds a "create private leaderboard" analytics event carrying the competition name and length.
 */
package app.requests

import app.logging.AnalyticsEvent

class CreatePrivateLeaderboardRequest(competitionName: String, length: Int) :
    AnalyticsEvent(
        name = "create private leaderboard",
        parameters = mapOf(
            "competition" to competitionName,
            "length" to length,
        ),
    )
