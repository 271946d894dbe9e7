/*
 * Maps a team object with a required name and an optional shirtUrlHome string to UserCard.Team and
 * back.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserCard.Team

internal object TeamBrandingAdapter : Adapter<Team> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Team {
    var name: String? = null

    var shirtUrlHome: String? = null
    while (true) {
      // Index 0 is name and 1 is shirtUrlHome, matching RESPONSE_NAMES, and any other result ends
      // the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> shirtUrlHome = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing name makes name!! throw NullPointerException, while a missing shirtUrlHome is left
    // null.
    return Team(
      name = name!!,
      shirtUrlHome =shirtUrlHome
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Team) {
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("shirtUrlHome")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtUrlHome)
  }

  val RESPONSE_NAMES = listOf("name","shirtUrlHome")
}
