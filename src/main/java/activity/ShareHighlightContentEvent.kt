/*
 * Builds the "share highlight content" event. Content, post type and destination are always set.
 * The nullable activity type goes through putIfNotNull.
 */
package activity

import app.logging.AnalyticsEvent
import app.ui4.putIfNotNull

class ShareHighlightContentEvent(
    contentType: CommentKind,
    actionType: ActionType?,
    postType: CommentAuthor,
    destination: String,
) : AnalyticsEvent(
    "share highlight content",
    mapOf(
        "content type" to contentType.value,
        "post type" to postType.value,
        "destination" to destination,
    ).putIfNotNull("activity type", actionType?.value),
)
