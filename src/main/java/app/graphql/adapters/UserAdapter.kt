/*
 * Converts the SquadUser of FetchSquadsRankingUsersAndroidQuery. Its single required user field is
 * an object that ResultFragmentAdapter decodes and encodes through Adapters.obj with the true
 * flag.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsRankingUsersAndroidQuery.SquadUser
import app.graphql.FetchSquadsRankingUsersAndroidQuery.UserSquadRanking
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserAdapter : Adapter<SquadUser> {
    val RESPONSE_NAMES = listOf(
        "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser {
        var user: UserSquadRanking? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = Adapters.obj(ResultFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing user key leaves the variable null and !! throws. toJson rebuilds the same
        // Adapters.obj(ResultFragmentAdapter, true) chain, and the two must stay matched.
        return SquadUser(user = user!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser) {
        writer.name("user")
        Adapters.obj(ResultFragmentAdapter, true).toJson(writer, customScalarAdapters, value.user)
    }
}
