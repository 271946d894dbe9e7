/*
 * Reads and writes the Data root of SquadAvatarsAndroidQuery, a required list of squad avatars.
 * IdUrl is an import alias for SquadAvatarsAndroidQuery.SquadAvatar, and IdUrlAdapter handles each
 * element.
 */
package app.graphql.adapters

import app.graphql.SquadAvatarsAndroidQuery.SquadAvatar as IdUrl
import app.graphql.SquadAvatarsAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object SquadAvatarsAdapter : Adapter<SquadAvatarsAndroidQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("squadAvatars")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SquadAvatarsAndroidQuery.Data {
    var _squadAvatars: List<IdUrl>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _squadAvatars = Adapters.list(Adapters.obj(IdUrlAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // The list is required, so a missing squadAvatars field makes !! throw NullPointerException.
    return SquadAvatarsAndroidQuery.Data(
      _squadAvatars!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadAvatarsAndroidQuery.Data
  ) {
    writer.name("squadAvatars")
    Adapters.list(Adapters.obj(IdUrlAdapter, false)).toJson(writer, customScalarAdapters, value.squadAvatars)
  }
}
