/*
 * Holds one feed post as immutable data, built from wrapper classes that each pair a __typename
 * string with a fragment type. Each Comment element nests a full FeedCommentFrag, so a post
 * carries its comments inline. The list fields are nullable, so callers must handle null as well
 * as an empty list.
 */
package app.graphql2

import scalars.Timestamp

data class FeedFrag(
    val id: String,
    val date: Timestamp,
    // AUTHOR
    val author: Author,
    // CONTENT
    val content: Content,
    // STATS
    val stats: Stats,
    // TAGS
    val tags: List<Tag>?,
    // INTERACTIONS
    val interactions: List<Interaction>?,
    // INTERACTIONS USER
    val userInteractions: List<UserInteraction>?,
    // COMMENTS
    val comments: List<Comment>?,
    // GROUP
    val groupKey: String?,
    val groupValue: Int?,
    // LEAGUE
    val lorroLix: LorroLix?
) {
    data class Author(
        val __typename: String,
        val feedAuthorFrag: FeedAuthorFragment
    )

    data class Content(
        val __typename: String,
        val feedContentFrag: FeedContentFrag
    )

    data class Stats(
        val __typename: String,
        val feedStatsFrag: FeedStatsFragment
    )

    data class Tag(
        val __typename: String,
        val feedTagFrag: FeedTagFrag
    )

    data class Interaction(
        val __typename: String,
        val feedInteractionFrag: FeedInteractionFrag
    )

    data class UserInteraction(
        val __typename: String,
        val feedUserInteractionFrag: FeedUserInteractionFrag
    )

    data class Comment(
        val __typename: String,
        val feedCommentFrag: FeedCommentFrag
    )

    data class LorroLix(
        val __typename: String,
        val regionGame: RegionGame
    )
}
