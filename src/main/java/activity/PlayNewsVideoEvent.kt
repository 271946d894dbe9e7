/*
 * Builds the "play news video" event, which carries the post id.
 */
package activity

import app.logging.AnalyticsEvent

class PlayNewsVideoEvent(
    postId: String
) : AnalyticsEvent(
    "play news video",
    mapOf(
        "post id" to postId,
    ),
)
