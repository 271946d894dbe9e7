/*
 * Maps an object with one required integer "serial" to RankingUserListDetail.ClubSubscription, and
 * writes it back with the same IntAdapter.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.RankingUserListDetail.ClubSubscription

public object SerialAdapter : Adapter<ClubSubscription> {
  public val __fieldNames: List<String> = listOf("serial")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClubSubscription {
    var _serial: Int? = null

    while (true) {
      when (reader.G0(__fieldNames)) {
        // Only index 0 is handled, so any other index ends the loop.
        0 -> _serial = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "serial" never arrives, _serial stays null and the !! throws NullPointerException.
    return ClubSubscription(
      serial = _serial!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClubSubscription
  ) {
    writer.W("serial")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.serial)
  }
}
