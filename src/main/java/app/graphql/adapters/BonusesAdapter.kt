package app.graphql.adapters

import app.graphql.BonusesAndroidQuery
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2

/**
 * Adapter for [BonusesAndroidQuery.BonusesData].
 */
internal object BonusesAdapter : Adapter2<BonusesAndroidQuery.BonusesData> {
  val fieldNames: List<String> = listOf("bonuses")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusesAndroidQuery.BonusesData,
  ) {
    writer.name("bonuses")
    // bonuses is a non-null list. Each element is handled by TypenameWithSummaryAdapter with the
    // obj flag set to true.
    Adapters.list(Adapters.obj(TypenameWithSummaryAdapter, true)).toJson(writer,
        customScalarAdapters, value.bonuses)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): BonusesAndroidQuery.BonusesData {
    var bonuses: List<BonusesAndroidQuery.Bonus>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> bonuses = Adapters.list(Adapters.obj(TypenameWithSummaryAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // bonuses!! throws when the key is missing. An empty list is accepted.
    return BonusesAndroidQuery.BonusesData(
      bonuses = bonuses!!,
    )
  }
}
