/*
 * Reads a SquadJoin in two passes over one JSON object. The first pass picks out only __typename.
 * The second pass hands the same object to ClubAdapter, which builds squad from it. Writing
 * mirrors this: toJson emits __typename and then lets ClubAdapter write its own fields into the
 * same object.
 */
package app.graphql.adapters

import app.graphql.JoinSquadWithReturnMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.ClubAdapter

object SquadJoinIdAdapter : Adapter<JoinSquadWithReturnMutation.SquadJoin> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinSquadWithReturnMutation.SquadJoin {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // read the object again from the start for the fragment's fields
    reader.rewind()
    val squad = ClubAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required: if the first pass did not find it, !! throws NullPointerException.
    return JoinSquadWithReturnMutation.SquadJoin(
      __typename = __typename!!,
      squad = squad
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinSquadWithReturnMutation.SquadJoin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ClubAdapter.fieldNames
    ClubAdapter.toJson(writer, customScalarAdapters, value.squad)
  }

}
