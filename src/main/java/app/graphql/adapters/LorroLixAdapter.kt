/*
 * Reads and writes LorroLixQuery.LorroLixData, whose only field lorroLix goes through
 * d_2.b(d_2.c(TypenameBodyAdapter, true)) in both directions.
 */
package app.graphql.adapters

import app.graphql.LorroLixQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object LorroLixAdapter : b_2<LorroLixQuery.LorroLixData> {
  val RESPONSE_NAMES = listOf("lorroLix")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      LorroLixQuery.LorroLixData {
    var lorroLix0: LorroLixQuery.LorroLix? = null
    while(true) {
      // Result 0 fills lorroLix0; any other result ends the loop, and a repeated 0 overwrites the
      // earlier value.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> lorroLix0 =
            d_2.b(d_2.c(TypenameBodyAdapter,
            true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // lorroLix stays null when the field never matched.
    return LorroLixQuery.LorroLixData(
      lorroLix = lorroLix0
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: LorroLixQuery.LorroLixData
  ) {
    // The name is written even when lorroLix is null.
    writer.W("lorroLix")
    d_2.b(d_2.c(TypenameBodyAdapter, true)).a(writer, customScalarAdapters,
        value.lorroLix)
  }
}
