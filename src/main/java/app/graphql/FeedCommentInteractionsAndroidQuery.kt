/*
 * Describes a GraphQL query for the interactions on one feed comment, taking a required commentId
 * and an optional smallestInteractionId. a() writes these variables into the request, and
 * adapter() reads the reply into Data: a list of possibly null entries, each wrapping a
 * VotesInteraction fragment. Two queries are equal and hash alike exactly when both arguments
 * match.
 */
package app.graphql

import app.graphql.adapters.FeedsCommentInteractionAdapter
import app.graphql2.VotesInteraction
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

class FeedCommentInteractionsAndroidQuery(
    val commentId: String,
    val smallestInteractionId: d0_2<String>,
) : g0_2<FeedCommentInteractionsAndroidQuery.Data> {
    // GraphQL document sent for this operation
    override fun b(): String {
        // The dollar signs are escaped so the variable names reach the server literally and are
        // not treated as Kotlin string templates.
        return "query FeedCommentInteractionsAndroid(\$commentId: ID!, \$smallestInteractionId: ID) { feedsCommentInteraction(commentId: \$commentId, smallestInteractionId: \$smallestInteractionId) { __typename ...VotesInteraction } }  fragment VotesInteraction on FeedInteraction { id action date author { __typename ... on FeedAuthorNews { name icon } ... on FeedUser { user { avatar2d name } } } }"
    }

    override fun name(): String {
        return "FeedCommentInteractionsAndroid"
    }

    override fun id(): String {
        return "8612990a64f30496f639e58198e025e36fdeafd8ce6370800c5b93398ca8592b"
    }

    // Writes the operation's variables; the optional one only when present
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("commentId")
        d_2.a.a(writer, customScalarAdapters, this.commentId)
        // Only the d0_2.c_2 form of the optional value writes a key. Any other form leaves
        // smallestInteractionId out of the written variables entirely.
        if (this.smallestInteractionId is d0_2.c_2) {
            writer.W("smallestInteractionId")
            d_2.d(d_2.i).a(writer, customScalarAdapters, this.smallestInteractionId)
        }
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(FeedsCommentInteractionAdapter, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCommentInteractionsAndroidQuery) return false

        if (commentId != other.commentId) return false
        if (smallestInteractionId != other.smallestInteractionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commentId.hashCode()
        // Combines the two hashes with the usual multiplier: for example, hashes 2 and 3 give 31 *
        // 2 + 3 = 65.
        result = 31 * result + smallestInteractionId.hashCode()
        return result
    }

    override fun toString(): String = "FeedCommentInteractionsAndroidQuery(commentId=$commentId, smallestInteractionId=$smallestInteractionId)"

    /**
     * Individual entries of the list may be null, so callers must handle gaps inside an otherwise
     * non-null list.
     */
    data class Data(
        val feedsCommentInteraction: List<FeedsCommentInteraction?>,
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(feedsCommentInteraction=$feedsCommentInteraction)"
    }

    data class FeedsCommentInteraction(
        val __typename: String,
        val votesInteraction: VotesInteraction,
    ) {
        override fun toString(): String = "FeedsCommentInteraction(__typename=$__typename, votesInteraction=$votesInteraction)"
    }
}
