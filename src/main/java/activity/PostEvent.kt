/*
 * Builds the "post" event, which carries the game id.
 */
package activity

import app.logging.AnalyticsEvent

class PostEvent(
    gameId: String
) : AnalyticsEvent(
    "post",
    mapOf(
        "game id" to gameId,
    ),
)
