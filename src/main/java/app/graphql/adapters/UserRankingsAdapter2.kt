/*
 * Converts LeagueUserRankingsQuery.Data, a required list of userRankings in which each entry is
 * handled by TypenameWithFragmentAdapter.
 */
package app.graphql.adapters

import app.graphql.LeagueUserRankingsQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object UserRankingsAdapter2 : Adapter<LeagueUserRankingsQuery.Data> {

    val RESPONSE_NAMES: List<String> = listOf("userRankings")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeagueUserRankingsQuery.Data) {
        writer.name("userRankings")
        // obj gets true here, as in fromJson; keep the flag the same in both directions.
        Adapters.list(Adapters.obj(TypenameWithFragmentAdapter, true))
         .toJson(writer, customScalarAdapters, value.userRankings)
     }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeagueUserRankingsQuery.Data {
        var userRankings: List<LeagueUserRankingsQuery.UserRanking>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userRankings = Adapters.list(Adapters.obj(TypenameWithFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The list is required, so a missing userRankings key throws NullPointerException. An
        // empty list is accepted.
        return LeagueUserRankingsQuery.Data(
            userRankings = userRankings!!
        )
    }
}
