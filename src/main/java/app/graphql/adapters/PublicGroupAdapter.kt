/*
 * Converts a Squad to and from JSON as a required publicId, a required list of users and a
 * required owner. TypenameFragmentOneAdapter reads each user entry and PublicIdAdapter3 reads the
 * owner. fromJson gathers the three fields in any order and throws NullPointerException at
 * construction if any is absent. toJson writes all three in a fixed order.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsUsersQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object PublicGroupAdapter : Adapter<FetchSquadsUsersQuery.Squad> {
  public val RESPONSE_NAMES: List<String> = listOf("publicId", "users", "owner")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchSquadsUsersQuery.Squad {
    var publicId: String? = null
    var users: List<FetchSquadsUsersQuery.SquadUserEntry>? = null
    var owner: FetchSquadsUsersQuery.Owner? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // There is no nullable wrapper around each entry, so every entry is read as an object
        // through TypenameFragmentOneAdapter and not as a possible null.
        1 -> users =
            Adapters.list(Adapters.objectAdapter(TypenameFragmentOneAdapter, true)
        ).fromJson(reader, customScalarAdapters)
        // owner has no nullable wrapper either, and a missing owner is caught by the !! below.
        2 -> owner = Adapters.objectAdapter(PublicIdAdapter3, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return FetchSquadsUsersQuery.Squad(
      publicId = publicId!!,
      users = users!!,
      owner = owner!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchSquadsUsersQuery.Squad,
  ) {
    writer.name("publicId")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)

    writer.name("users")
    Adapters.list(Adapters.objectAdapter(TypenameFragmentOneAdapter, true)).toJson(writer,
        customScalarAdapters, value.users)

    writer.name("owner")
    Adapters.objectAdapter(PublicIdAdapter3, false).toJson(writer, customScalarAdapters,
        value.owner)
  }
}
