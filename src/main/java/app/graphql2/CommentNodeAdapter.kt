/*
 * Handles FeedFrag.Comment, which pairs a __typename string with a FeedCommentFrag whose fields
 * sit in the same object. Those fields are delegated to CommentAdapter in both directions.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CommentNodeAdapter : b_2<FeedFrag.Comment> {
    val typenameField = listOf("__typename")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedFrag.Comment) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        CommentAdapter.fieldNames
        CommentAdapter.a(writer, customScalarAdapters, value.feedCommentFrag)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): FeedFrag.Comment {
        var typename__: String? = null

        // Only __typename is matched here, and the loop ends at the first other result. After
        // that, reader.d() runs and CommentAdapter.b reads the fragment's fields.
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> typename__ = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.d()
        val feedCommentFrag = CommentAdapter.b(reader, customScalarAdapters)

        // __typename is checked only after the fragment has been read, so a missing one throws
        // NullPointerException at this point.
        typename__!!
        return FeedFrag.Comment(typename__, feedCommentFrag)
    }
}
