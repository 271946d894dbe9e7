/*
 * Converts the sender of a received friend request between JSON and
 * FetchReceiveFriendsRequestsQuery.Sender. fromJson reads the five fields in any order into local
 * variables, parsing the squads and friends lists with PublicIdAdapter2 and PublicIdAdapter. It
 * then asserts every field except avatar2d. toJson writes the fields back in RESPONSE_NAMES order,
 * naming each one before its value.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PlayerAdapter : Adapter<FetchReceiveFriendsRequestsQuery.Sender> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchReceiveFriendsRequestsQuery.Sender {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null
        var squads: List<FetchReceiveFriendsRequestsQuery.Squad>? = null
        var friends: List<FetchReceiveFriendsRequestsQuery.Friend>? = null

        // Each pass takes the index of the next field in RESPONSE_NAMES; for example, "squads" is
        // index 3 and is parsed as a list by PublicIdAdapter2. Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // avatar2d may be null; it is the only string field not asserted below.
                2 -> avatar2d = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> squads = Adapters.list(Adapters.withNullability<FetchReceiveFriendsRequestsQuery.Squad>(PublicIdAdapter2, false)).fromJson(reader, customScalarAdapters)
                4 -> friends = Adapters.list(Adapters.withNullability<FetchReceiveFriendsRequestsQuery.Friend>(PublicIdAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // publicId, name, squads and friends must all have been read, or !! throws
        // NullPointerException. Empty squads or friends lists are accepted.
        return FetchReceiveFriendsRequestsQuery.Sender(
            publicId = publicId!!,
            name = name!!,
            avatar2d = avatar2d,
            squads = squads!!,
            friends = friends!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchReceiveFriendsRequestsQuery.Sender
    ) {
        writer.name("publicId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar2d")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("squads")
        // squads and friends use different element adapters, PublicIdAdapter2 and PublicIdAdapter,
        // matching the choice made in fromJson.
        Adapters.list(Adapters.withNullability<FetchReceiveFriendsRequestsQuery.Squad>(PublicIdAdapter2, false)).toJson(writer, customScalarAdapters, value.squads)
        writer.name("friends")
        Adapters.list(Adapters.withNullability<FetchReceiveFriendsRequestsQuery.Friend>(PublicIdAdapter, false)).toJson(writer, customScalarAdapters, value.friends)
    }

    val RESPONSE_NAMES = listOf(
        "publicId",
        "name",
        "avatar2d",
        "squads",
        "friends"
    )
}
