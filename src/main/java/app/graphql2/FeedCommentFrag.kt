/*
 * Holds one feed comment as immutable data: plain values sit on the top-level class, and each
 * nested object or list element is a small wrapper that pairs a __typename string with a shared
 * fragment type.
 */
package app.graphql2

import scalars.Timestamp

data class FeedCommentFrag(
    val parentId: String?,
    val id: String,
    val date: Timestamp,
    // AUTHOR
    val author: Author,
    // TEXT
    val text: String,
    // STATS
    val stats: Stats,
    // USER INTERACTIONS
    val userInteractions: List<UserInteraction>?,
    // INTERACTIONS
    val interactions: List<Interaction>?,
    // HIDDEN
    val isHiddenReported: Timestamp?,
    // MENTIONS HERE 
    val mentionedUsers: List<MentionedUser>?
) {
    data class Author(
        val __typename: String,
        val feedAuthorFrag: FeedAuthorFragment
    )

    data class Stats(
        val __typename: String,
        val feedStatsFrag: FeedStatsFragment
    )

    data class UserInteraction(
        val __typename: String,
        val feedUserInteractionFrag: FeedUserInteractionFrag
    )

    data class Interaction(
        val __typename: String,
        val feedInteractionFrag: FeedInteractionFrag
    )

    /**
     * Reuses FeedAuthorFragment, the same type as Author, so a mentioned user carries the same
     * fields as the comment's author.
     */
    data class MentionedUser(
        val __typename: String,
        val feedAuthorFrag: FeedAuthorFragment
    )

}
