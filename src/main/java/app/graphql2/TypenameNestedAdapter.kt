/*
 * Reads and writes FeedCommentFrag.Interaction as a __typename plus a fragment handled by
 * ActivityAdapter2. Reading loops for __typename, calls reader.d(), then gives the same reader to
 * ActivityAdapter2.fromJson. Writing adds __typename before ActivityAdapter2.toJson writes the
 * fragment's fields.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameNestedAdapter : b_2<FeedCommentFrag.Interaction> {
    val typenameOnly: List<String> = listOf("__typename")
    override fun b(reader: g_2, customScalarAdapters: q_2): FeedCommentFrag.Interaction {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameOnly)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the union adapter, no type check guards this step, so the fragment is always
        // read.
        reader.d()
        val feedInteractionFrag = ActivityAdapter2.fromJson(reader, customScalarAdapters)

        // __typename!! throws NullPointerException if the loop never saw a 0 result.
        return FeedCommentFrag.Interaction(__typename!!, feedInteractionFrag)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedCommentFrag.Interaction) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)

        ActivityAdapter2.toJson(writer, customScalarAdapters, value.feedInteractionFrag)
    }
}
