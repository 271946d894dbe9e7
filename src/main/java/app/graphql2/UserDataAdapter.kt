/*
 * Wraps the "user" field of PublicSquad.TopRankedUser, handing the nested object to
 * TypedStatsAdapter through Adapters.obj with the true flag both when reading and when writing.
 * The nested user is required, and fromJson forces it with !!.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PublicSquad.TopRankedUser
import app.graphql2.PublicSquad.User as RankedUser

public object UserDataAdapter : Adapter<TopRankedUser> {
  public val __fieldNames: List<String> = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopRankedUser {
    var _user: RankedUser? = null

    while (true) {
      when (reader.G0(__fieldNames)) {
        // The wrapped adapter is built anew on every call here and in toJson. Both calls use the
        // same adapter and flag, so a change to one needs the same change in the other.
        0 -> _user = Adapters.obj(TypedStatsAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TopRankedUser(
      user = _user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopRankedUser
  ) {
    writer.W("user")
    Adapters.obj(TypedStatsAdapter, true).toJson(writer, customScalarAdapters, value.user)
  }
}
