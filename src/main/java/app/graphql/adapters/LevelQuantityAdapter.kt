/*
 * Maps FetchSeasonQuery.Item1, a pair of nullable Ints, to and from the reader and writer. b
 * assigns level or quantity according to G0's result, and a writes level and then quantity.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object LevelQuantityAdapter : b_2<FetchSeasonQuery.Item1> {
    val RESPONSE_NAMES: List<String> = listOf("level", "quantity")

    override fun b(reader: g_2, customScalarAdapters: q_2): FetchSeasonQuery.Item1 {
      var level: Int? = null
      var quantity: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> level = d_2.k.b(reader, customScalarAdapters)
                1 -> quantity = d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
      // Neither field is checked. An object with no known keys therefore yields an Item1 whose
      // level and quantity are both null.
      return FetchSeasonQuery.Item1(
        level = level,
        quantity = quantity
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchSeasonQuery.Item1) {
        writer.W("level")
        d_2.k.a(writer, customScalarAdapters, value.level)
        writer.W("quantity")
        d_2.k.a(writer, customScalarAdapters, value.quantity)
    }
}
