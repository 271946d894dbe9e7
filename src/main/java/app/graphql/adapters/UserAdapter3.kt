/*
 * Holds two response adapters. UserAdapter3 unwraps the required user object of a public squads
 * ranking entry through TypenameWithFragmentsAdapter. TypedResultAdapter2 decodes
 * UserMeFriendsIdsAndroidQuery.UserMe by reading __typename, rewinding, and handing the same
 * object to FriendsAdapter for friendsIds. Each adapter encodes with the same adapters it decodes
 * with.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import app.graphql.UserMeFriendsIdsAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FriendsAdapter

object UserAdapter3 : Adapter<FetchPublicSquadsRankingUsersAndroidQuery.PublicUser> {
    val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchPublicSquadsRankingUsersAndroidQuery.PublicUser {
        var _rUser: FetchPublicSquadsRankingUsersAndroidQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested user object goes through TypenameWithFragmentsAdapter wrapped by
                // typedAdapter, the same chain that toJson uses.
                0 -> _rUser = Adapters.typedAdapter(TypenameWithFragmentsAdapter, true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // user is required: the !! throws if the key was absent or its value null.
        return FetchPublicSquadsRankingUsersAndroidQuery.PublicUser(
            user = _rUser!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchPublicSquadsRankingUsersAndroidQuery.PublicUser
    ) {
        writer.writeField("user", value.user, Adapters.typedAdapter(TypenameWithFragmentsAdapter, true), customScalarAdapters)
    }
}

/**
 * Decoding depends on the order of steps: scan for __typename, rewind, then let FriendsAdapter
 * read the same object.
 */
object TypedResultAdapter2 : Adapter<UserMeFriendsIdsAndroidQuery.UserMe> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMeFriendsIdsAndroidQuery.UserMe {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // read the object again from the start for the fragment's fields
    reader.rewind()
    // FriendsAdapter reads from the start of the object again, because the rewind above undid the
    // keys consumed by the loop.
    val friendsIds = FriendsAdapter.read(reader, customScalarAdapters)
    // __typename must have been present; the !! throws otherwise.
    return UserMeFriendsIdsAndroidQuery.UserMe(
      __typename = __typename!!,
      friendsIds = friendsIds
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserMeFriendsIdsAndroidQuery.UserMe,
  ) {
    // The key is named first and StringAdapter then writes its value, so __typename comes before
    // the fields that FriendsAdapter adds to this object.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FriendsAdapter.keys
    FriendsAdapter.write(writer, customScalarAdapters, value.friendsIds)
  }

}
