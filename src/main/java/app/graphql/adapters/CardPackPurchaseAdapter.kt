/*
 * Reads and writes PurchaseCardPackMutation.Data, whose one field cardPackPurchase goes through a
 * d_2 chain around CardLevelAdapter in both b and a, so the two chains must stay identical.
 */
package app.graphql.adapters

import app.graphql.PurchaseCardPackMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardPackPurchaseAdapter : b_2<PurchaseCardPackMutation.Data> {
  val RESPONSE_NAMES = listOf("cardPackPurchase")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      PurchaseCardPackMutation.Data {
    var cardLevels0: List<PurchaseCardPackMutation.CardPackPurchase>? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> cardLevels0 =
            d_2.a(d_2.c(CardLevelAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // cardLevels0!! throws NullPointerException when the loop ends before G0 ever returned 0, so
    // this field is required.
    return PurchaseCardPackMutation.Data(
      cardPackPurchase = cardLevels0!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: PurchaseCardPackMutation.Data
  ) {
    writer.W("cardPackPurchase")
    d_2.a(d_2.c(CardLevelAdapter, false)).a(writer,
        customScalarAdapters, value.cardPackPurchase)
  }
}
