/*
 * Converts the squad query Data to and from JSON, with one optional "squad" object that
 * ClubAdapter parses. The object adapter is wrapped in nullable and its result is never checked,
 * so a missing squad gives Data(squad = null), and toJson writes the key either way.
 */
package app.graphql.adapters

import app.graphql.SquadInfosAndroidQuery.Data
import app.graphql.SquadInfosAndroidQuery.Squad
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object SquadAdapter2 : Adapter2<Data> {

  private val RESPONSE_NAMES = listOf("squad")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var _squad: Squad? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _squad = Adapters.nullable(
            Adapters.obj(ClubAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      squad = _squad
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("squad")
    Adapters.nullable(
      Adapters.obj(ClubAdapter, false)).toJson(writer, customScalarAdapters,
        value.squad)
  }
}
