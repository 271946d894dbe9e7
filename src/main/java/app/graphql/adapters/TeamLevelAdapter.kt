/*
 * Reads and writes the OnCard part of FetchSeasonQuery: an optional team object handled by
 * NameShirtAdapter, and a required integer level. The object does not implement the adapter
 * interface. readFrom and writeTo are plain functions, and neither opens or closes a JSON object,
 * so the caller must do that around them.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Adapter for [FetchSeasonQuery.OnCard].
 */
object TeamLevelAdapter {
  val fieldNames: List<String> = listOf("team", "level")

  fun readFrom(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FetchSeasonQuery.OnCard {
    var team: FetchSeasonQuery.Team? = null
    var level: Int? = null
    // The label lets the else branch leave the while loop from inside the when.
    loop@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> team = Adapters.nullable(Adapters.obj(NameShirtAdapter,
            false)).fromJson(reader, customScalarAdapters)
        1 -> level = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // team may remain null, but a missing level throws NullPointerException through !!.
    return FetchSeasonQuery.OnCard(
      team = team,
      level = level!!,
    )
  }

  fun writeTo(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchSeasonQuery.OnCard,
  ) {
    // Keys are written in the same order as fieldNames: team first, then level.
    writer.name("team")
    Adapters.nullable(Adapters.obj(NameShirtAdapter, false)).toJson(writer,
        customScalarAdapters, value.team)
    writer.name("level")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.level)
  }
}
