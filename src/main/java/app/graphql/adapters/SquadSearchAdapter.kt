/*
 * Reads and writes the data of the SquadSearch query: a nullable list whose entries are themselves
 * nullable and are decoded by TypenameStatusAdapter.
 */
package app.graphql.adapters

import app.graphql.SquadSearchAndroidQuery.Data
import app.graphql.SquadSearchAndroidQuery.SquadSearch
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadSearchAdapter : Adapter<Data> {
    val RESPONSE_NAMES =
        listOf(
            "squadSearch",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var squadSearch: List<SquadSearch?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the outside in. A JSON null gives a null list, while [x,
                // null] gives a two-item list whose second entry is null, so positions are kept.
                0 -> squadSearch = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameStatusAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            squadSearch = squadSearch,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        // Writes the list through the same nested wrappers, so null entries come out as null at
        // their original positions.
        writer.name("squadSearch")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameStatusAdapter, true)))).toJson(writer, customScalarAdapters, value.squadSearch)
    }
}
