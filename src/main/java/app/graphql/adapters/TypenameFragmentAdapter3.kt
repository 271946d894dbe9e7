/*
 * Reads and writes the User object of RankingAndroidQuery. It pairs the object's __typename with
 * fragment fields handled by app.graphql2.UserAdapter, which is imported under the alias
 * RankingUserListDetailAdapter. Reading takes two passes over the same JSON object, and writing
 * puts both parts into one object.
 */
package app.graphql.adapters

import app.graphql.RankingAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserAdapter as RankingUserListDetailAdapter

public object TypenameFragmentAdapter3 : Adapter<RankingAndroidQuery.User> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RankingAndroidQuery.User {
    var _typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    // The rewind must come before this call, because the first loop has already consumed the
    // object's fields. The fragment adapter then reads from the start again.
    val rankingUserListDetail =
        RankingUserListDetailAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required, so !! throws NullPointerException if the first pass never found it.
    return RankingAndroidQuery.User(
      _typename!!,
      rankingUserListDetail
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RankingAndroidQuery.User
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name comes before this call, so the fragment's fields are written into the same
    // object right after __typename.
    RankingUserListDetailAdapter.toJson(writer, customScalarAdapters, value.rankingUserListDetail)
  }
}
