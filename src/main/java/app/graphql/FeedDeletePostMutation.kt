package app.graphql

import app.graphql.adapters.FeedDeletePostAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import i9.obj
import m9.JsonWriter

data class FeedDeletePostMutation(
    val postId: String,
) : Mutation<FeedDeletePostMutation.Data> {
    /**
     * Writes the variables for executing this operation to [writer].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must match the $postId variable declared in document().
        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, postId)
    }

    /**
     * Returns an [Adapter] that can map this operation's response data.
     */
    override fun adapter(): Adapter<Data> = FeedDeletePostAdapter.obj(false)

    /**
     * The GraphQL document for this operation.
     */
    override fun document(): String =
        "mutation FeedDeletePost(\$postId: ID!) { feedDeletePost(postId: \$postId) }"

    /**
     * Returned alongside document() and name() as this operation's identity.
     */
    override fun id(): String = "28dd929ff1bfec21036484e7b8ec1a470e873e758b6be5fcfe4bda4ab240ea54"

    /**
     * Matches the operation name declared in document().
     */
    override fun name(): String = "FeedDeletePost"

    /**
     * The data returned by executing this operation.
     */
    data class Data(
        val feedDeletePost: Boolean,
    ) : Mutation.Data
}
