/*
 * Converts a competition league between JSON and
 * CompetitionLeagueDivisionsQuery.CompetitionLeague, which pairs __typename with a fragment
 * object. write puts __typename first, then lets CompetitionLeagueAdapter2.toJson add the fragment
 * into the same output. read mirrors this in two passes over one JSON object.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.CompetitionLeagueDivisionsQuery
import app.graphql2.CompetitionLeagueAdapter2

/**
 * The loop reads only "__typename". Every other league field comes from CompetitionLeagueAdapter2,
 * which reads the same JSON object.
 */
object TypenameAndFieldsAdapter2 : Adapter<CompetitionLeagueDivisionsQuery.CompetitionLeague> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueDivisionsQuery.CompetitionLeague) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        // No name is written before toJson, so the fragment's output is not nested under a key of
        // its own.
        CompetitionLeagueAdapter2.toJson(writer, customScalarAdapters, value.competitionLeagueFragment)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueDivisionsQuery.CompetitionLeague {
        var typename: String? = null

        // __typename has to be the first key: the loop stops at the first other key, leaving
        // typename null so the !! below throws.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        // rewind must come before fromJson, or CompetitionLeagueAdapter2 would begin where the
        // typename loop stopped.
        val competitionLeagueFragment = CompetitionLeagueAdapter2.fromJson(reader, customScalarAdapters)

        return CompetitionLeagueDivisionsQuery.CompetitionLeague(
                __typename = typename!!,
                competitionLeagueFragment = competitionLeagueFragment
        )
    }
}
