/*
 * Converts the Data of BonusesAndroidQuery to and from JSON, with one required key, "bonuses".
 * toJson writes the key and passes each list element to TypenameWithSummaryAdapter. fromJson
 * matches incoming keys against fieldNames and builds Data after the loop ends.
 */
package app.graphql.adapters

import app.graphql.BonusesAndroidQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [BonusesAndroidQuery.Data].
 */
internal object BonusesAdapter : Adapter2<BonusesAndroidQuery.Data> {
  /**
   * A key's position in this list is the branch number in fromJson, so reordering it changes which
   * branch reads which key.
   */
  val fieldNames: List<String> = listOf("bonuses")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusesAndroidQuery.Data,
  ) {
    writer.name("bonuses")
    Adapters.list(Adapters.obj(TypenameWithSummaryAdapter, true)).toJson(writer,
        customScalarAdapters, value.bonuses)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): BonusesAndroidQuery.Data {
    var bonuses: List<BonusesAndroidQuery.Bonuse>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> bonuses = Adapters.list(Adapters.obj(TypenameWithSummaryAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the response object had no "bonuses" key, the !! throws NullPointerException; an empty
    // list is still accepted.
    return BonusesAndroidQuery.Data(
      bonuses = bonuses!!,
    )
  }
}
