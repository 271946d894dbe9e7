/*
 * Reads and writes a Reward from its id, gifts and rank fields, handing each gift element to
 * ItemHolderAdapter through the same wrapper chain on both sides.
 */
package app.graphql2

import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object InventoryAdapter {
  val RESPONSE_NAMES = listOf(
    "id",
    "gifts",
    "rank")

  fun readFromReader(reader: g_2, customScalarAdapters: q_2): Reward {
    var id: Int? = null
    var rank: Int? = null
    var gifts: List<Reward.Gift>? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> id = d_2.b.b(reader, customScalarAdapters)
        // The decoded list is cast to a nullable List<Reward.Gift>, so an absent gifts field
        // leaves null.
        1 -> gifts = d_2.b(d_2.a(d_2.c(
                ItemHolderAdapter, true))).b(reader, customScalarAdapters) as List<Reward.Gift>?
        2 -> rank = d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and rank are required and throw through !! when missing, while gifts may be null.
    return Reward(
      id = id!!,
      rank = rank!!,
      gifts = gifts)
  }

  fun writeTo(writer: h_2, customScalarAdapters: q_2, value: app.graphql2.Reward) {
    writer.W("id")
    d_2.b.a(writer, customScalarAdapters, value.id)
    writer.W("gifts")
    d_2.b(d_2.a(d_2.c(ItemHolderAdapter,
            true))).a(writer, customScalarAdapters, value.gifts)
    writer.W("rank")
    d_2.b.a(writer, customScalarAdapters, value.rank)
  }

}
