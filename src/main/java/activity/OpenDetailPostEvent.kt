/*
 * Builds the "open detail post" event. The game id may be null and goes through putPair.
 */
package activity

import app.logging.AnalyticsEvent
import app.ui4.putPair

class OpenDetailPostEvent(
    postType: CommentAuthor,
    gameId: String?,
    newsContext: FeedSection
) : AnalyticsEvent(
    "open detail post",
    mapOf(
        "post type" to postType.value,
        "news context" to newsContext.value,
    ).putPair("game id" to gameId),
)
