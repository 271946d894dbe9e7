/*
 * Reads and writes TopRankedUser. Its single key, user, is delegated to TypenameWrapperAdapter6
 * through Adapters.obj, with the same true flag in both directions.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql2.Squad.TopRankedUser
import app.graphql2.Squad.User as RankedUser

object UserDataAdapter3 : Adapter2<TopRankedUser> {
  val RESPONSE_NAMES: List<String> = listOf("user")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopRankedUser
  ) {
    writer.name("user")
    Adapters.obj(TypenameWrapperAdapter6,
        true).write(writer, customScalarAdapters, value.user)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopRankedUser {
    var _user: RankedUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _user = Adapters.obj(TypenameWrapperAdapter6, true).read(reader, customScalarAdapters)

        else -> break
      }
    }
    // user is required: if the key never appears, _user stays null and the !! throws
    // NullPointerException.
    return TopRankedUser(
        user = _user!!
    )
  }
}
