/*
 * Maps LeagueRanking.Logo to and from the single optional small key of a JSON object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SmallAdapter : Adapter<LeagueRanking.Logo> {

    private val FIELD_NAMES = listOf("small")

    /**
     * Nothing here is required. If small is missing, or the loop ends at the first key, the Logo
     * is built with small as null instead of throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeagueRanking.Logo {
        var small: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> small = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LeagueRanking.Logo(small)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeagueRanking.Logo
    ) {
        writer.name("small")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
    }
}
