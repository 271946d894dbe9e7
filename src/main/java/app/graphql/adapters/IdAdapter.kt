/*
 * Reads and writes a daily shop item that carries only an integer id, using d_2.b in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.FetchDotDataQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object IdAdapter : b_2<FetchDotDataQuery.DailyShopItem> {
  val RESPONSE_NAMES = listOf("id")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FetchDotDataQuery.DailyShopItem {
    var id: Int? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> id = d_2.b.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is forced with !!, so an item read without an id throws NullPointerException rather than
    // getting a default.
    return FetchDotDataQuery.DailyShopItem(
        id = id!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: FetchDotDataQuery.DailyShopItem
  ) {
    writer.W("id")
    d_2.b.a(writer, customScalarAdapters, value.id)
  }
}
