/*
 * Reads and writes FeedFrag.Content as a __typename plus the fields handled by FeedItemAdapter.
 * Reading collects __typename, calls reader.d(), then passes the same reader to
 * FeedItemAdapter.fromReader. Writing puts __typename first and lets FeedItemAdapter.writeTo add
 * the rest to that object.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameContainerAdapter : b_2<FeedFrag.Content> {
    val typenameOnly: List<String> = listOf("__typename")
    override fun b(reader: g_2, customScalarAdapters: q_2): FeedFrag.Content {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameOnly)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // No type check is made, so FeedItemAdapter reads for every __typename.
        reader.d()
        val feedContentFrag = FeedItemAdapter.fromReader(reader, customScalarAdapters)

        // Throws NullPointerException when __typename was never read.
        return FeedFrag.Content(__typename!!, feedContentFrag)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedFrag.Content) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)

        FeedItemAdapter.writeTo(writer, customScalarAdapters, value.feedContentFrag)
    }
}
