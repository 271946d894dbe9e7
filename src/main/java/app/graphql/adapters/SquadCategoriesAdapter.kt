/*
 * Converts the data object of SquadCategoriesAndroidQuery between JSON and Data. squadCategories
 * is an optional list whose entries may also be null, and each present entry goes through
 * TypedNodeAdapter.
 */
package app.graphql.adapters

import app.graphql.SquadCategoriesAndroidQuery.Data
import app.graphql.SquadCategoriesAndroidQuery.SquadCategory
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadCategoriesAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "squadCategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var squadCategories: List<SquadCategory?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The two Adapters.nullable layers match List<SquadCategory?>?. The outer layer
                // covers the whole list and the inner one covers each element, so [null, {...}]
                // gives a two-item list whose first entry is null.
                0 -> squadCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(squadCategories = squadCategories)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("squadCategories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)))).toJson(writer, customScalarAdapters, value.squadCategories)
    }
}
