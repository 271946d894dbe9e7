/*
 * Converts FetchCardCategoriesQuery.Data to and from its single cardCategories field. b loops on
 * reader.G0 with RESPONSE_NAMES and stores the value read at index 0; a writes the name, then the
 * value, through the same d_2 chain around DeckResponseAdapter.
 */
package app.graphql.adapters

import app.graphql.FetchCardCategoriesQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object CardCategoriesAdapter : b_2<FetchCardCategoriesQuery.Data> {
  val RESPONSE_NAMES = listOf("cardCategories")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FetchCardCategoriesQuery.Data {
    var cards0: List<FetchCardCategoriesQuery.CardCategory>? = null
    // Any G0 result other than 0 ends the loop.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> cards0 =
            d_2.b(d_2.a(d_2.c(DeckResponseAdapter, false))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // cardCategories stays null when cardCategories never matched; there is no !! here.
    return FetchCardCategoriesQuery.Data(
      cardCategories = cards0
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: FetchCardCategoriesQuery.Data
  ) {
    writer.W("cardCategories")
    d_2.b(d_2.a(d_2.c(DeckResponseAdapter, false))).a(writer,
        customScalarAdapters, value.cardCategories)
  }
}
