/*
 * Defines the FeedInteractionAndroid mutation. It carries a post id, an interaction type and an
 * optional comment id, writes them as variables, and reads the post's counts back into Data
 * through FeedInteractionAdapter.
 */
package app.graphql

import app.graphql.adapters.FeedInteractionAdapter
import app.graphql.adapters.PostActionAdapter
import app.graphql2.FeedStatsFragment
import app.inputs.FeedInteractionType
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

/**
 * mutation FeedInteractionAndroid($postId: ID!, $action: FeedInteractionType!, $commentId: ID) {
 *   feedInteraction(postId: $postId, action: $action, commentId: $commentId) {
 *     __typename
 *     ...FeedStatsFrag
 *   }
 * }
 *
 * fragment FeedStatsFrag on FeedStats {
 *   upVotesCount
 *   downVotesCount
 *   commentsCount
 * }
 */
data class FeedInteractionAndroidMutation(
  val postId: String,
  val action: FeedInteractionType,
  val commentId: d0_2<String>
) : y_2<FeedInteractionAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  // GraphQL document of the operation
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // writes the operation variables
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The whole mutation instance is passed in a single call, so postId, action and commentId all
    // reach PostActionAdapter together.
    PostActionAdapter.write(writer, customScalarAdapters, this)
  }

  override fun adapter(): a0_2<Data> = d_2.c(FeedInteractionAdapter, false)

  data class Data(
    val feedInteraction: FeedInteraction
  ) : b0_2.a_2

  /**
   * Pairs the returned __typename with the FeedStatsFrag fields upVotesCount, downVotesCount and
   * commentsCount.
   */
  data class FeedInteraction(
    val __typename: String,
    val feedStatsFrag: FeedStatsFragment
  )

  companion object {
    val OPERATION_ID: String =
        "fabde0ea027b202d2265e6edd8ae4dd1a20cd90f280920e9fb5eaeb59100ef53"

    /**
     * Each ${'$'} produces a literal dollar sign, because a bare $ in a Kotlin string would start
     * a template. The server therefore receives $postId, $action and $commentId as declared
     * variables.
     */
    val OPERATION_DOCUMENT: String =
        "mutation FeedInteractionAndroid(${'$'}postId: ID!, ${'$'}action: FeedInteractionType!, ${'$'}commentId: ID) { feedInteraction(postId: ${'$'}postId, action: ${'$'}action, commentId: ${'$'}commentId) { __typename ...FeedStatsFrag } }  fragment FeedStatsFrag on FeedStats { upVotesCount downVotesCount commentsCount }"

    val OPERATION_NAME: String = "FeedInteractionAndroid"
  }
}
