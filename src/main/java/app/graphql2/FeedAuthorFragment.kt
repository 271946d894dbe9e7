package app.graphql2

/**
 * The FeedAuthor fragment: __typename, then the branch that matched it (a news author, a feed user, or
 * both when the type matches both).
 */
data class FeedAuthorFragment(
    val typename: String,
    val asFeedAuthorNews: FeedAuthorNews?,
    val asFeedUser: OnFeedUser?,
) {
    data class FeedAuthorNews(
        val __typename: String,
        val feedAuthorNewFrag: FeedAuthorNewFragment,
    )

    data class OnFeedUser(
        val user: FeedUser,
    )

    data class FeedUser(
        val typename: String,
        val feedUserLight: FeedUserLight,
    )
}
