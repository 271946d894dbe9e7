/*
 * Reads and writes the mutation result that has one feedPostLorroLix field, delegating it to
 * SquadFragmentAdapter in both b and a. Both directions pass true as d_2.c's flag, so reading and
 * writing stay matched.
 */
package app.graphql.adapters

import app.graphql.FeedPostLorroLixMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object FeedPostLorroLixAdapter :
    b_2<FeedPostLorroLixMutation.Data> {
  val RESPONSE_NAMES = listOf("feedPostLorroLix")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FeedPostLorroLixMutation.Data {
    var feedPostLorroLix: FeedPostLorroLixMutation.FeedPostLorroLix? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        // Only index 0 assigns a value. The loop ends on any other value, leaving feedPostLorroLix
        // null if this branch never ran.
        0 -> feedPostLorroLix =
            d_2.c(SquadFragmentAdapter, true).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing feedPostLorroLix throws NullPointerException rather than giving empty data.
    return FeedPostLorroLixMutation.Data(
        feedPostLorroLix = feedPostLorroLix!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: FeedPostLorroLixMutation.Data
  ) {
    writer.W("feedPostLorroLix")
    d_2.c(SquadFragmentAdapter, true).a(writer, customScalarAdapters,
        value.feedPostLorroLix)
  }
}
