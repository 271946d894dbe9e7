/*
 * Describes a read operation that loads the comments of a feed post, taking a required postId plus
 * optional vote, commentId and parentId arguments, and reads each comment into FeedCommentFrag
 * fields. Unlike the other operations here, writing the variables is handed entirely to
 * VoteInputAdapter, which receives the whole query object. Results are read by FeedsCommentAdapter
 * into a non-null list.
 */
package app.graphql

import app.graphql.adapters.FeedsCommentAdapter
import app.graphql.adapters.VoteInputAdapter
import app.graphql2.FeedCommentFrag

/**
 * Only postId is a plain String, matching the one required ID! variable; the other three use
 * i9.d0_2 and correspond to the nullable Int and ID variables.
 */
data class FeedsCommentAndroidQuery(val postId: String, val vote: i9.d0_2<Int>, val commentId: i9.d0_2<String>, val parentId: i9.d0_2<String>) : i9.g0_2<FeedsCommentAndroidQuery.Data> {
    override fun id(): String {
        return "2db3be6e1efd6ca5b5c04acd3d1d12e1d2725bf00208c3d55e9205613d65244a"
    }
    override fun name(): String {
        return "FeedsCommentAndroid"
    }
    // GraphQL document of the operation
    override fun b(): String {
        // Four variables are declared here, and VoteInputAdapter has to write each of them under
        // the same name.
        return """
            query FeedsCommentAndroid(${'$'}postId: ID!, ${'$'}vote: Int, ${'$'}commentId: ID, ${'$'}parentId: ID) { feedsComment(postId: ${'$'}postId, vote: ${'$'}vote, commentId: ${'$'}commentId, parentId: ${'$'}parentId) { __typename ...FeedCommentFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }
        """.trimIndent()
    }

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // The whole object is passed along, so adding a constructor field also needs a matching
        // change in VoteInputAdapter's write.
        VoteInputAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(FeedsCommentAdapter, false)
    }

    /**
     * The list type is non-null, so a post with no comments is represented by an empty list rather
     * than null.
     */
    data class Data(val feedsComment: List<FeedsComment>) : i9.b0_2.a_2
    data class FeedsComment(
        val __typename: String,
        val feedCommentFrag: FeedCommentFrag
    )
}
