/*
 * Holds one feed comment as an immutable value; its replies are further FeedComment values, so a
 * comment and its replies form a tree.
 */
package feed2

import org.threeten.bp.LocalDateTime as DateTime

/**
 * As a data class, equality and copy cover every listed field.
 */
data class FeedComment(

    val id: String,

    val parentId: String?,

    val date: DateTime,

    val author: FeedAuthorDomain,

    val text: String,

    val stats: FeedStatsDomain,

    val replies: List<FeedComment>,

    val isHiddenReported: DateTime?,

    val isDeleted: Boolean,

    val receiveTime: DateTime,

    val interactions: List<FeedInteractionDomain>,

    val mentionnedUsers: List<FeedAuthorDomain>

)
