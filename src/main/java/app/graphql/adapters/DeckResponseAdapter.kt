/*
 * Maps a CardCategory to and from JSON. id and cardsCount are required, and name and cards may be
 * null. cards is a list, and each of its elements is handled by the adapter imported under the
 * alias DeckCardAdapter.
 */
package app.graphql.adapters

import app.graphql.FetchCardCategoriesQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql.adapters.TypenameItemAdapter as DeckCardAdapter

object DeckResponseAdapter : Adapter<FetchCardCategoriesQuery.CardCategory> {
  val RESPONSE_NAMES = listOf("id", "name", "cards", "cardsCount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCardCategoriesQuery.CardCategory {
    var id: String? = null
    var name: String? = null
    var cards: List<FetchCardCategoriesQuery.Card>? = null
    var cardsCount: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The adapter is built from the inside out: obj wraps DeckCardAdapter for each element,
        // list wraps that, and nullable wraps the whole list, which matches the List? type of
        // cards.
        2 -> cards = Adapters.nullable(Adapters.list(Adapters.obj(DeckCardAdapter, true))).fromJson(reader, customScalarAdapters)
        3 -> cardsCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and cardsCount pass through !!, so a response that lacks either one throws
    // NullPointerException. name and cards stay null when absent.
    return FetchCardCategoriesQuery.CardCategory(
      id = id!!,
      name = name,
      cards = cards,
      cardsCount = cardsCount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchCardCategoriesQuery.CardCategory,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("cards")
    // Writing uses the same composed adapter as reading, so the cards field keeps the same shape
    // in both directions.
    Adapters.nullable(Adapters.list(Adapters.obj(DeckCardAdapter, true))).toJson(writer, customScalarAdapters, value.cards)
    writer.name("cardsCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cardsCount)
  }

}
