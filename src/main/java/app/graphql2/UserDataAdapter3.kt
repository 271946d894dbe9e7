package app.graphql2

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Holds one required user object. Read and write both delegate to TypenameWrapperAdapter6 with the
 * same flag.
 */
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
    // The !! throws NullPointerException if the response had no user field.
    return TopRankedUser(
        user = _user!!
    )
  }
}
