/*
 * Bundles a comment author, a message and moderation items, with the user target type nested as
 * metadata.
 */
package app.feed3

import app.feed.UserTarget
import app.user.CommentAuthor

data class FeedModerationUi(
    val user: CommentAuthor,
    val message: String,
    val items: List<FeedModerationItemUi>,
    val metadata: Metadata
){
    data class Metadata(
        val type: UserTarget
    )
}
