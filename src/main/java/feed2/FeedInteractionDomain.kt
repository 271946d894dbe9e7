/*
 * Records one interaction on a post: its id, action type, time and author.
 */
package feed2

import org.threeten.bp.LocalDateTime as DateTime

data class FeedInteractionDomain(
    val id: String,
    val actionType: InteractionType,
    val date: DateTime,
    val author: FeedAuthorDomain
)
