/*
 * Maps a CardPackPurchase to and from JSON with the fields id, level and printed. id and level
 * must be present, while printed may be null.
 */
package app.graphql.adapters

import app.graphql.PurchaseCardPackMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CardLevelAdapter : Adapter<PurchaseCardPackMutation.CardPackPurchase> {
  val RESPONSE_NAMES = listOf("id", "level", "printed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseCardPackMutation.CardPackPurchase {
    var id: String? = null
    var level: Int? = null
    var printed: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> level = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        // printed goes through the nullable adapter into an Int?, so a null value still lets the
        // object be built.
        2 -> printed = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and level pass through !!, so a response that lacks either one throws
    // NullPointerException. A missing printed just stays null.
    return PurchaseCardPackMutation.CardPackPurchase(
      id = id!!,
      level = level!!,
      printed = printed
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseCardPackMutation.CardPackPurchase,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("level")
    // writes the level, then the name of the next field
    FieldWriter.writeThenName(value.level, Adapters.IntAdapter, writer, customScalarAdapters, "printed")
    // No writer.name call comes before this value, because the helper call above was given
    // "printed" as the name of the next field.
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.printed)
  }

}
