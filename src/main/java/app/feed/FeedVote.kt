/*
 * Immutable feed vote record; data-class equality compares all five fields.
 */
package app.feed

import org.threeten.bp.LocalDateTime as DateTime

data class FeedVote(
    val id: String,
    val type: FeedVoteType,
    val date: DateTime,
    val imageUrl: String,
    val name: String
)
