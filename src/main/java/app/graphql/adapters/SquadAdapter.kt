/*
 * Converts FetchSquadsUsersData, which holds one optional squad object, to and from JSON, handling
 * the squad through PublicGroupAdapter wrapped in Adapters.nullable.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.FetchSquadsUsersQuery.FetchSquadsUsersData
import app.graphql.FetchSquadsUsersQuery.Squad
import m9.JsonReader
import m9.JsonWriter

object SquadAdapter : Adapter<FetchSquadsUsersData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSquadsUsersData {
        var squad: Squad? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An explicit null and a missing squad key both leave squad null. The constructor
                // takes that without any !! check, so neither case throws.
                0 -> squad = Adapters.nullable(Adapters.adapterOf(PublicGroupAdapter, false)).fromJson(reader, customScalarAdapters) as Squad?
                else -> break
            }
        }

        return FetchSquadsUsersData(squad)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSquadsUsersData) {
        writer.name("squad")
        Adapters.nullable(Adapters.adapterOf(PublicGroupAdapter, false)).toJson(writer, customScalarAdapters, value.squad)
    }

    val RESPONSE_NAMES = listOf("squad")
}
