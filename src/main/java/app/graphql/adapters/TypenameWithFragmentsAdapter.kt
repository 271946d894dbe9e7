/*
 * Converts a ranking user of FetchPublicSquadsRankingUsersAndroidQuery between JSON and its User
 * class, which pairs __typename with the userSquadRankingFragment object. write emits __typename,
 * then UserSummaryAdapter.toJson adds the fragment into the same output with no key of its own.
 * read needs two passes over one object: first __typename, then the fragment after a rewind.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import app.graphql2.UserSummaryAdapter

object TypenameWithFragmentsAdapter : Adapter<FetchPublicSquadsRankingUsersAndroidQuery.User> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPublicSquadsRankingUsersAndroidQuery.User) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        UserSummaryAdapter.toJson(writer, customScalarAdapters, value.userSquadRankingFragment)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsRankingUsersAndroidQuery.User {
        var typename: String? = null
        // The loop ends at the first key other than "__typename", so that key has to come first;
        // otherwise typename stays null and the !! below throws.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read again from the start of the same object
        reader.rewind()
        // rewind must come before this call, or UserSummaryAdapter would begin where the typename
        // loop stopped.
        val userSquadRankingFragment = UserSummaryAdapter.fromJson(reader, customScalarAdapters)

        return FetchPublicSquadsRankingUsersAndroidQuery.User(
                __typename = typename!!,
                userSquadRankingFragment = userSquadRankingFragment
        )
    }
}
