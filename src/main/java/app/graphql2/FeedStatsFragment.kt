/*
 * Immutable holder of up-vote, down-vote and comment counts, printed by toString under the shorter
 * FeedStatsFrag label.
 */
package app.graphql2

data class FeedStatsFragment(
    val upVotesCount: Int,
    val downVotesCount: Int,
    val commentsCount: Int
) {
    override fun toString(): String =
        "FeedStatsFrag(upVotesCount=$upVotesCount, downVotesCount=$downVotesCount, commentsCount=$commentsCount)"
}
