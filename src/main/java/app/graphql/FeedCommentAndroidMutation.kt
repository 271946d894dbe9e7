/*
 * Defines the feedComment mutation, which sends postId, text, idempotencyKey, an optional parentId
 * and mentionedUsers, and reads back one comment. b() returns the operation text together with
 * every fragment it uses. a() passes the whole instance to CreatePostInputAdapter.writeInput to
 * write the variables. adapter() wraps FeedCommentAdapter, and the result lands in
 * FeedCommentData, which holds one FeedComment with its __typename and a FeedCommentFrag. Equality
 * and hashing of the mutation cover all five variable properties, so two instances built from the
 * same inputs compare equal.
 */
package app.graphql

import app.graphql.adapters.CreatePostInputAdapter
import app.graphql.adapters.FeedCommentAdapter
import app.graphql2.FeedCommentFrag

class FeedCommentAndroidMutation(
    val postId: String,
    val text: String,
    val parentId: i9.d0_2<String?>,
    val mentionedUsers: i9.d0_2.c_2<List<String>>
) : i9.y_2<FeedCommentAndroidMutation.FeedCommentData> {

    // 항상 빈 문자열로 전송됨
    val idempotencyKey: String = ""

    /**
     * The text is sent as one piece, so every fragment that FeedCommentFrag spreads has to be
     * defined in this same string, whether directly or through FeedAuthorFrag, FeedInteractionFrag
     * and the others.
     */
    override fun b(): String =
        "mutation FeedCommentAndroid(\$postId: ID!, \$text: String!, \$idempotencyKey: String!, \$parentId: ID, \$mentionedUsers: [String!]) { feedComment(postId: \$postId, text: \$text, idempotencyKey: \$idempotencyKey, parentId: \$parentId, mentionedUsers: \$mentionedUsers) { __typename ...FeedCommentFrag } }  fragment FeedAuthorNewFrag on FeedAuthorNews { name status icon }  fragment FeedUserLight on User { name telsaTo publicId avatar2d clubSubscription { serial } avatarFrame isModerator }  fragment FeedAuthorFrag on FeedAuthor { __typename ... on FeedAuthorNews { __typename ...FeedAuthorNewFrag } ... on FeedUser { user { __typename ...FeedUserLight } } }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }  fragment FeedUserInteractionFrag on FeedUserInteraction { action }  fragment FeedInteractionFrag on FeedInteraction { id action date author { __typename ...FeedAuthorFrag } }  fragment FeedCommentFrag on FeedComment { parentId id date author { __typename ...FeedAuthorFrag } text stats { __typename ...FeedStatsFrag } userInteractions { __typename ...FeedUserInteractionFrag } interactions { __typename ...FeedInteractionFrag } isHiddenReported mentionedUsers { __typename ...FeedAuthorFrag } }"

    override fun name(): String = "FeedCommentAndroid"

    /**
     * Fixed 64-character hex id returned next to the text from b(); it is a constant and does not
     * change when that text is edited.
     */
    override fun id(): String = "7703bf52b2514b1997965f7724ade8930579c48348069ae2c1a73d1a48ee030a"

    /**
     * Variables are not written field by field here: the whole instance goes to
     * CreatePostInputAdapter.writeInput, so which properties are written, and in what order, is
     * decided there.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        CreatePostInputAdapter.writeInput(writer, customScalarAdapters, this)
    }

    override fun adapter(): i9.a0_2<FeedCommentData> = i9.d_2.c(FeedCommentAdapter, false)

    /**
     * Root of the parsed response with a single non-null feedComment; equals and hashCode depend
     * on that one field.
     */
    class FeedCommentData(
        val feedComment: FeedComment
    ) : i9.b0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedCommentData) return false

            if (feedComment != other.feedComment) return false

            return true
        }

        override fun hashCode(): Int {
            return feedComment.hashCode()
        }

        override fun toString(): String = "Data(feedComment=$feedComment)"
    }

    /**
     * Keeps the server __typename next to the fragment data. Both take part in equality, so the
     * same fragment under a different typename is not equal.
     */
    class FeedComment(
        val __typename: String,
        val feedCommentFrag: FeedCommentFrag,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedComment) return false

            if (__typename != other.__typename) return false
            if (feedCommentFrag != other.feedCommentFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Folds with the multiplier 31; for example, a typename hash of 5 and a fragment hash
            // of 2 give 31*5+2 = 157.
            result = 31 * result + feedCommentFrag.hashCode()
            return result
        }

        override fun toString(): String =
            "FeedComment(__typename=$__typename, feedCommentFrag=$feedCommentFrag)"
    }

    /**
     * Compares every variable, including idempotencyKey. For the wrapper-typed parentId and
     * mentionedUsers, their own equals is used as is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCommentAndroidMutation) return false

        if (postId != other.postId) return false
        if (text != other.text) return false
        if (idempotencyKey != other.idempotencyKey) return false
        if (parentId != other.parentId) return false
        if (mentionedUsers != other.mentionedUsers) return false

        return true
    }

    /**
     * Combines the same five properties that equals checks, so equal instances always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + idempotencyKey.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + mentionedUsers.hashCode()
        return result
    }

    override fun toString(): String =
        "FeedCommentAndroidMutation(postId=$postId, text=$text, idempotencyKey=$idempotencyKey, parentId=$parentId, mentionedUsers=$mentionedUsers)"
}
