/*
 * Maps FeedCommentInteractionsAndroidQuery.Data to and from its single "feedsCommentInteraction"
 * field, a list whose elements are typed nullable. The element adapter TypenameFragmentDataAdapter
 * sits inside three wrapping calls, and b repeats exactly the chain used in a so that written data
 * reads back in the same shape.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.FeedCommentInteractionsAndroidQuery

object FeedsCommentInteractionAdapter : b_2<FeedCommentInteractionsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("feedsCommentInteraction")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedCommentInteractionsAndroidQuery.Data) {
        writer.W("feedsCommentInteraction")
        d_2.a(d_2.b(d_2.c(TypenameFragmentDataAdapter, true))).a(writer, customScalarAdapters, value.feedsCommentInteraction)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): FeedCommentInteractionsAndroidQuery.Data {
        var _feedsCommentInteraction: List<FeedCommentInteractionsAndroidQuery.FeedsCommentInteraction?>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _feedsCommentInteraction = d_2.a(d_2.b(d_2.c(TypenameFragmentDataAdapter, true))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elements may be null, but the list itself is required. If the field is absent,
        // _feedsCommentInteraction stays null and !! throws.
        return FeedCommentInteractionsAndroidQuery.Data(_feedsCommentInteraction!!)
    }
}
