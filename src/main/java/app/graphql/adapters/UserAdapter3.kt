package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserAdapter3 : Adapter<FetchPublicSquadsRankingUsersAndroidQuery.PublicUser> {
    val RESPONSE_NAMES = listOf("user")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchPublicSquadsRankingUsersAndroidQuery.PublicUser {
        var _rUser: FetchPublicSquadsRankingUsersAndroidQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This reads through TypenameWithFragmentsAdapter with the true flag. toJson uses
                // the same pairing, so the round trip keeps one shape.
                0 -> _rUser = Adapters.typedAdapter(TypenameWithFragmentsAdapter, true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // user is required. If the key is absent, the !! throws rather than building a PublicUser
        // with no user.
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
