/*
 * Reads and writes the season query's root data, whose single currentPass field goes to
 * TelsaToProgressAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object CurrentPassAdapter : b_2<FetchSeasonQuery.Data> {
  /**
   * Only index 0 is handled, and any other value from reader.G0 ends the loop.
   */
  val RESPONSE_NAMES = listOf("currentPass")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FetchSeasonQuery.Data {
    var currentPass: FetchSeasonQuery.CurrentPass? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> currentPass = d_2.c(TelsaToProgressAdapter, false).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // currentPass is forced, so data lacking it throws NullPointerException.
    return FetchSeasonQuery.Data(
        currentPass = currentPass!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: FetchSeasonQuery.Data
  ) {
    writer.W("currentPass")
    d_2.c(TelsaToProgressAdapter, false).a(writer, customScalarAdapters,
        value.currentPass)
  }
}
