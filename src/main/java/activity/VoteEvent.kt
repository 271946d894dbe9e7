/*
 * Builds the "vote" event. Content, post type, vote type and news context are always set. Activity
 * type and game id are both nullable and go through putIfNotNull.
 */
package activity

import app.logging.AnalyticsEvent
import app.ui4.putIfNotNull

class VoteEvent(
    contentType: CommentKind,
    actionType: ActionType?,
    postType: CommentAuthor,
    voteType: CommentEntry,
    gameId: String?,
    newsContext: FeedSection,
) : AnalyticsEvent(
    "vote",
    mapOf(
        "content type" to contentType.value,
        "post type" to postType.value,
        "vote type" to voteType.value,
        "news context" to newsContext.value,
    ).putIfNotNull("activity type", actionType?.value).putIfNotNull("game id", gameId),
)
