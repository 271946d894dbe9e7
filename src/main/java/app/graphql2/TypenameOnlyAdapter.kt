/*
 * Builds a PeriodCompetitionDivision.Reward from its __typename plus the reward fields that
 * InventoryAdapter reads from the same JSON object, and writes both back into one object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

internal object TypenameOnlyAdapter : Adapter<PeriodCompetitionDivision.Reward> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodCompetitionDivision.Reward {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the object
    reader.rewind()
    // Needs a reader that can rewind. The reward is read even when __typename was missing, so
    // typename!! fails only afterwards.
    val reward = InventoryAdapter.readFromReader(reader, customScalarAdapters)

    return PeriodCompetitionDivision.Reward(typename!!, reward)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision.Reward) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The reward goes to InventoryAdapter on the same writer, right after __typename and with no
    // field name of its own.
    InventoryAdapter.writeTo(writer, customScalarAdapters, value.reward)
  }

  val RESPONSE_NAMES = listOf("__typename")
}
