/*
 * Reads and writes the Squad object of FetchSquadsRankingUsersAndroidQuery, whose only field is a
 * required list of users. The unqualified UserAdapter handles each element in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsRankingUsersAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserListAdapter : Adapter<FetchSquadsRankingUsersAndroidQuery.Squad> {
  public val RESPONSE_NAMES: List<String> = listOf("users")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchSquadsRankingUsersAndroidQuery.Squad {
    var _users: List<FetchSquadsRankingUsersAndroidQuery.SquadUser>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _users = Adapters.list(Adapters.obj(UserAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // users is required. If the loop ends before reading it, !! throws NullPointerException.
    return FetchSquadsRankingUsersAndroidQuery.Squad(
      _users!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchSquadsRankingUsersAndroidQuery.Squad
  ) {
    writer.name("users")
    // Uses the same nesting as fromJson, list around obj(UserAdapter, false), so that the written
    // output can be read back.
    Adapters.list(Adapters.obj(UserAdapter, false)).toJson(writer, customScalarAdapters, value.users)
  }
}
