/*
 * Builds the "open game thread" event, keyed by the game id.
 */
package activity

import app.logging.AnalyticsEvent

class OpenGameThreadEvent(
    gameId: String
) : AnalyticsEvent(
    "open game thread",
    mapOf(
        "game id" to gameId,
    ),
)
