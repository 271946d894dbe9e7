/*
 * Reads and writes a GiftLockReward.Team from an object with a required name and an optional
 * shirtUrlHome. fromJson gathers both in the loop, and only name is forced with !!, so a missing
 * shirtUrlHome leaves the Team's value null.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.GiftLockReward.Team

public object NameShirtUrlAdapter : Adapter<Team> {
  public val __fieldNames: List<String> = listOf("name", "shirtUrlHome")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Team {
    var _name: String? = null
    var _shirtUrlHome: String? = null

    while (true) {
      when (reader.G0(__fieldNames)) {
        0 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // shirtUrlHome uses the nullable string adapter here and in toJson, matching its nullable
        // local.
        1 -> _shirtUrlHome = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A team object without "name" makes _name!! throw NullPointerException.
    return Team(
      name = _name!!,
      shirtUrlHome = _shirtUrlHome
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Team
  ) {
    writer.W("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.W("shirtUrlHome")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
  }
}
