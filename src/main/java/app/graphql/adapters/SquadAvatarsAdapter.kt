package app.graphql.adapters

import app.graphql.IdUrl
import app.graphql.SquadAvatarsAndroidQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.json.JsonReader
import app.graphql.api.json.JsonWriter

public object SquadAvatarsAdapter : Adapter<SquadAvatarsAndroidQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("squadAvatars")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SquadAvatarsAndroidQuery.Data {
    var _squadAvatars: List<IdUrl>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list and its elements are not wrapped in nullable, unlike optional fields elsewhere.
        // Every element goes through IdUrlAdapter.
        0 -> _squadAvatars = Adapters.list(Adapters.obj(IdUrlAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A missing "squadAvatars" field makes the !! throw.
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
