/*
 * Reads and writes FeedInteractionAndroidMutation.Data, whose single required feedInteraction
 * field is handled by d_2.c(TypenamedDataAdapter, true) in both b and a.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionAndroidMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object FeedInteractionAdapter : b_2<FeedInteractionAndroidMutation.Data> {
  val RESPONSE_NAMES = listOf("feedInteraction")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FeedInteractionAndroidMutation.Data {
    var feedInteractionAndroidModel0: FeedInteractionAndroidMutation.FeedInteraction? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> feedInteractionAndroidModel0 =
            d_2.c(TypenamedDataAdapter, true).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException if the loop ends before any G0 result of 0, so the data
    // is never built with feedInteraction missing.
    return FeedInteractionAndroidMutation.Data(
      feedInteraction = feedInteractionAndroidModel0!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: FeedInteractionAndroidMutation.Data
  ) {
    writer.W("feedInteraction")
    d_2.c(TypenamedDataAdapter, true).a(writer, customScalarAdapters,
        value.feedInteraction)
  }
}
