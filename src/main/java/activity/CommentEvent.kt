/*
 * Builds the "comment" analytics event. Content, post and news-context values are always set.
 * Activity type and game id may be null, so they go through putIfNotNull.
 */
package activity

import app.logging.AnalyticsEvent
import app.ui4.putIfNotNull

class CommentEvent(
    contentType: CommentKind,
    actionType: ActionType?,
    postType: CommentAuthor,
    gameId: String?,
    newsContext: FeedSection,
) : AnalyticsEvent(
    "comment",
    mapOf(
        "content type" to contentType.value,
        "post type" to postType.value,
        "news context" to newsContext.value,
    ).putIfNotNull("activity type", actionType?.value).putIfNotNull("game id", gameId),
)
