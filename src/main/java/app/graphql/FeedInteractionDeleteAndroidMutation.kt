/*
 * Sends a GraphQL mutation that removes one interaction of type action from a post and reads back
 * that post's counters. The three properties become the variables of the document in b(), and
 * adapter() parses the reply into Data, whose FeedInteractionDelete holds __typename and the
 * upVotesCount, downVotesCount and commentsCount fields of fragment FeedStatsFrag.
 */
package app.graphql

import app.graphql.adapters.FeedInteractionDeleteAdapter
import app.graphql.adapters.PostCommentInputAdapter
import app.graphql2.FeedStatsFragment
import app.inputs.FeedInteractionType
import i9.a0_2
import i9.d0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

/**
 * commentId matches the optional $commentId: ID in b(), while postId and action match variables
 * declared non-null.
 */
data class FeedInteractionDeleteAndroidMutation(
    val postId: String,
    val action: FeedInteractionType,
    val commentId: d0_2<String>
) : y_2<FeedInteractionDeleteAndroidMutation.Data> {
    override fun id() = "cf108082539dc1ca015f8044abe8efcaffbfaacab67c4930b5346c6b08d12f82"

    override fun name() = "FeedInteractionDeleteAndroid"

    override fun adapter(): a0_2<Data> =
        d_2.c(FeedInteractionDeleteAdapter, false)

    // Writes the operation variables.
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // Writing is handed to PostCommentInputAdapter with the whole mutation, so its output must
        // use exactly the names postId, action and commentId declared in b().
        PostCommentInputAdapter.write(writer, customScalarAdapters, this)
    }

    // GraphQL document of this operation.
    override fun b(): String {
        return """mutation FeedInteractionDeleteAndroid(${'$'}postId: ID!, ${'$'}action: FeedInteractionType!, ${'$'}commentId: ID) { feedInteractionDelete(postId: ${'$'}postId, action: ${'$'}action, commentId: ${'$'}commentId) { __typename ...FeedStatsFrag } }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }"""
    }

    data class Data(val feedInteractionDelete: FeedInteractionDelete) : i9.b0_2.a_2

    data class FeedInteractionDelete(
        val __typename: String,
        val feedStatsFrag: FeedStatsFragment
    )
}
