/*
 * Describes the GraphQL mutation that reports one feed post by its id, which is the only state an
 * instance holds. serializeVariables writes postId, and adapter() turns the reply into Data.
 * document(), name() and id() return the companion's fixed strings.
 */
package app.graphql

import app.graphql.adapters.FeedReportPostAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.StringAdapter
import i9.obj
import m9.JsonWriter

@Suppress("unused", "RedundantVisibilityModifier")
public class FeedReportPostMutation(
  public val postId: String,
) : Mutation<FeedReportPostMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun toString(): String = "FeedReportPostMutation(postId=$postId)"

  /**
   * Equality and hash both rest on postId alone, so two reports of the same post compare equal and
   * hash alike, as the hash contract requires.
   */
  public override fun hashCode(): Int = postId.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is FeedReportPostMutation) {
      return this.postId == other.postId
    }
    return false
  }

  public override fun adapter(): Adapter<Data> = FeedReportPostAdapter.obj(false)

  /**
   * The Kotlin String fills the ID! variable. The key postId is written first and its string value
   * second.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, postId)
  }

  /**
   * feedReportPost is a non-null Boolean, so every Data holds a definite true or false rather than
   * null.
   */
  public class Data(
    public val feedReportPost: Boolean,
  ) : Operation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.feedReportPost != other.feedReportPost) return false
      return true
    }

    public override fun hashCode(): Int = this.feedReportPost.hashCode()

    public override fun toString(): String = "Data(feedReportPost=$feedReportPost)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "8ee1c3368bf2ee1d496b09ba44e2e456685418ffbb6ce1c75b03c9f9dffbafba"

    public val OPERATION_NAME: String = "FeedReportPost"

    public const val OPERATION_DOCUMENT: String =
        "mutation FeedReportPost(${'$'}postId: ID!) { feedReportPost(postId: ${'$'}postId) }"
  }
}
