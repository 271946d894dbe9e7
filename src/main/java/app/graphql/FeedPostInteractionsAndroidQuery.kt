/*
 * Describes one GraphQL query that fetches the interactions on a feed post, selected by postId and
 * optionally narrowed by smallestInteractionId. The client takes the id, name and document text
 * from the companion constants and writes the variables through serializeVariables. It then parses
 * the response into Data with FeedsPostInteractionAdapter. Data holds a list whose entries each
 * pair a __typename with VotesInteraction fragment data. Equality and hashing cover both
 * variables, so two instances built with the same values are interchangeable.
 */
package app.graphql

import app.graphql.adapters.FeedsPostInteractionAdapter
import app.graphql2.VotesInteraction
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.Operation
import i9.d0_2 as Optional
import i9.Query
import i9.StringAdapter
import m9.JsonWriter
import i9.obj
import i9.present

class FeedPostInteractionsAndroidQuery(
  public val postId: String,
  public val smallestInteractionId: Optional<String?>,
) : Query<FeedPostInteractionsAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * postId is always written, under the key that matches $postId in OPERATION_DOCUMENT, so the
   * names here must stay in step with the document text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, postId)
    // Optional variable is only written when present
    if (smallestInteractionId is Optional.Present) {
      writer.name("smallestInteractionId")
      // Absent leaves the key out of the variables object, while Present writes it even when it
      // wraps null, through the nullable string adapter wrapped by present().
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, smallestInteractionId)
    }
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = FeedsPostInteractionAdapter.obj(false)

  override fun toString(): String =
      "FeedPostInteractionsAndroidQuery(postId=$postId, smallestInteractionId=$smallestInteractionId)"

  /**
   * Combines the two variable hashes as 31 * postId hash + optional hash, so hashes of 1 and 2
   * give 31 * 1 + 2 = 33, which keeps it in agreement with equals.
   */
  override fun hashCode(): Int {
    var result = postId.hashCode()
    result = 31 * result + smallestInteractionId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedPostInteractionsAndroidQuery) return false
    if (postId != other.postId) return false
    if (smallestInteractionId != other.smallestInteractionId) return false
    return true
  }

  /**
   * Entries in feedsPostInteraction are nullable, so readers of the list must handle null items.
   */
  class Data(
    public val feedsPostInteraction: List<FeedsPostInteraction?>,
  ) : Operation.Data {
    override fun toString(): String = "Data(feedsPostInteraction=$feedsPostInteraction)"

    override fun hashCode(): Int = feedsPostInteraction.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (feedsPostInteraction != other.feedsPostInteraction) return false
      return true
    }
  }

  /**
   * Each entry keeps __typename beside the fields that the document's VotesInteraction fragment
   * selects on FeedInteraction.
   */
  class FeedsPostInteraction(
    public val __typename: String,
    public val votesInteraction: VotesInteraction,
  ) {
    override fun toString(): String =
        "FeedsPostInteraction(__typename=$__typename, votesInteraction=$votesInteraction)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + votesInteraction.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeedsPostInteraction) return false
      if (__typename != other.__typename) return false
      if (votesInteraction != other.votesInteraction) return false
      return true
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "e24c095331c85e137e494d0303ce489ecb266ff56fe3dfd8957750178ffc1a0b"

    public const val OPERATION_DOCUMENT: String =
        "query FeedPostInteractionsAndroid(\$postId: ID!, \$smallestInteractionId: ID) { feedsPostInteraction(postId: \$postId, smallestInteractionId: \$smallestInteractionId) { __typename ...VotesInteraction } }  fragment VotesInteraction on FeedInteraction { id action date author { __typename ... on FeedAuthorNews { name icon } ... on FeedUser { user { avatar2d name } } } }"

    public val OPERATION_NAME: String = "FeedPostInteractionsAndroid"
  }
}
