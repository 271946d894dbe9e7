/*
 * Reads and writes a DranoVioUserRanking.ClubSubscription holding one required integer, serial,
 * through IntAdapter, stopping at the first selectName result other than 0.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.DranoVioUserRanking.ClubSubscription

object SerialAdapter5 : Adapter<ClubSubscription> {
  val FIELD_NAMES = listOf(
    "serial"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubSubscription {
    var serial: Int? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> serial = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing serial makes !! throw a NullPointerException; there is no default value, so zero
    // is only produced when the input holds zero.
    return ClubSubscription(
      serial = serial!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubSubscription) {
    writer.name("serial")
    IntAdapter.toJson(writer, customScalarAdapters, value.serial)
  }
}
