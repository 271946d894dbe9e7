/*
 * Reads and writes RegionGame.OnFeedUser, whose single required "user" object is delegated to
 * NameAdapter2 via Adapters.obj with the false flag in both directions. A missing user makes the
 * !! in fromJson throw NullPointerException.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.RegionGame.OnFeedUser
import app.graphql2.RegionGame.User

public object UserQueryAdapter : Adapter<OnFeedUser> {
  public val __fieldNames: List<String> = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFeedUser {
    var _user: User? = null

    while (true) {
      when (reader.G0(__fieldNames)) {
        // Passes false where UserDataAdapter passes true to Adapters.obj, and toJson repeats the
        // same flag.
        0 -> _user = Adapters.obj(NameAdapter2, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return OnFeedUser(
      user = _user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnFeedUser
  ) {
    writer.W("user")
    Adapters.obj(NameAdapter2, false).toJson(writer, customScalarAdapters, value.user)
  }
}
