/*
 * Maps the feedReportPost mutation result, a single Boolean, to and from
 * FeedReportPostMutation.Data. b reads it inside a loop driven by G0, and a writes it under the
 * same key.
 */
package app.graphql.adapters

import app.graphql.FeedReportPostMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object FeedReportPostAdapter : b_2<FeedReportPostMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("feedReportPost")

    override fun b(reader: g_2, customScalarAdapters: q_2): FeedReportPostMutation.Data {
      var feedReportPost: Boolean? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> feedReportPost = d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
      // A response without feedReportPost makes the !! throw NullPointerException, so a missing
      // value cannot pass as false.
      return FeedReportPostMutation.Data(
        feedReportPost = feedReportPost!!
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedReportPostMutation.Data) {
        writer.W("feedReportPost")
        d_2.f.a(writer, customScalarAdapters, value.feedReportPost)
    }
}
