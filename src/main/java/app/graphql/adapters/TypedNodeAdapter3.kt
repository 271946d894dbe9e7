/*
 * Reads a DailyShopItem in two passes over one JSON object. The first pass picks out only
 * __typename. The second pass hands the same object to OfferAdapter3, which builds dailyDeal from
 * it. Writing mirrors this: toJson emits __typename and then lets OfferAdapter3 write its own
 * fields into the same object.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.OfferAdapter3

object TypedNodeAdapter3 : Adapter<FetchShopDatasQuery.DailyShopItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchShopDatasQuery.DailyShopItem {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // read the object again from the start for the fragment's fields
    reader.rewind()
    val dailyDeal = OfferAdapter3.fromJson(reader, customScalarAdapters)
    // __typename is required: if the first pass did not find it, !! throws NullPointerException.
    return FetchShopDatasQuery.DailyShopItem(
      __typename = __typename!!,
      dailyDeal = dailyDeal
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchShopDatasQuery.DailyShopItem,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferAdapter3.RESPONSE_NAMES
    OfferAdapter3.toJson(writer, customScalarAdapters, value.dailyDeal)
  }

}
